/*
 * Builds AddFamilyMemberViewModel for Dagger from three Providers. get pulls a value from each
 * Provider on every call and passes them to newInstance, so each call creates a new view model.
 * create and newInstance are static shortcuts for building the factory or the view model directly.
 */
package family.add;

import javax.inject.Provider;

import app.di3.ExecutorsModule;
import family.AddToFamily;
import app.user.usecase.GetUserUseCase;
import dagger.internal.Factory;

public final class AddFamilyMemberViewModelFactory implements Factory<AddFamilyMemberViewModel> {
    private final Provider<ExecutorsModule> schedulerProvider;
    private final Provider<GetUserUseCase> userRepository;
    private final Provider<AddToFamily> familyRepository;

    public AddFamilyMemberViewModelFactory(Provider<ExecutorsModule> schedulerProvider,
            Provider<GetUserUseCase> userRepository, Provider<AddToFamily> familyRepository) {
        this.schedulerProvider = schedulerProvider;
        this.userRepository = userRepository;
        this.familyRepository = familyRepository;
    }

    @Override
    public AddFamilyMemberViewModel get() {
        // Providers are read only here and never in the constructor, so building the factory
        // itself asks for no dependency.
        return newInstance(schedulerProvider.get(), userRepository.get(), familyRepository.get());
    }

    public static AddFamilyMemberViewModelFactory create(Provider<ExecutorsModule> schedulerProvider,
            Provider<GetUserUseCase> userRepository, Provider<AddToFamily> familyRepository) {
        return new AddFamilyMemberViewModelFactory(schedulerProvider, userRepository, familyRepository);
    }

    public static AddFamilyMemberViewModel newInstance(ExecutorsModule schedulerProvider,
            GetUserUseCase userRepository, AddToFamily familyRepository) {
        // Argument order must match the view model constructor: scheduler provider, user use case,
        // add-to-family use case.
        return new AddFamilyMemberViewModel(schedulerProvider, userRepository, familyRepository);
    }
}
