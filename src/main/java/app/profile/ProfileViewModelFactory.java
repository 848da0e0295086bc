/*
 * Builds ProfileViewModel instances from four Providers of use cases, in the form Dagger's Factory
 * interface expects. The constructor and create only store the Providers, and nothing is resolved
 * at that point. Each get() pulls one value from every Provider and hands them to newInstance,
 * which calls the view model constructor.
 */
package app.profile;

import javax.inject.Provider;

import app.user.usecase.FetchUserUseCase;
import app.user.usecase.GetUserUseCase;

import app.account.ChangePhoneUseCase;
import app.account.UserProfileUseCase;

import dagger.internal.Factory;

/**
 * Each get() call asks every Provider for its value and builds a new ProfileViewModel, so instances are
 * never shared.
 */
public final class ProfileViewModelFactory implements Factory<ProfileViewModel> {

    private final Provider<UserProfileUseCase> profileUseCaseProvider;

    private final Provider<GetUserUseCase> userUseCaseProvider;

    /**
     * This provider's value becomes the view model's parametersUseCase, the one loadUser runs.
     */
    private final Provider<FetchUserUseCase> repositoryProvider;

    private final Provider<ChangePhoneUseCase> changePhoneUseCaseProvider;

    public ProfileViewModelFactory(Provider<UserProfileUseCase> profileUseCaseProvider,
                                   Provider<GetUserUseCase> userUseCaseProvider,
                                   Provider<FetchUserUseCase> repositoryProvider,
                                   Provider<ChangePhoneUseCase> changePhoneUseCase) {
        this.profileUseCaseProvider = profileUseCaseProvider;
        this.userUseCaseProvider = userUseCaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.changePhoneUseCaseProvider = changePhoneUseCase;
    }

    /**
     * This is equivalent to the constructor. No Provider is called here, so a failing Provider
     * only surfaces at get().
     */
    public static ProfileViewModelFactory create(
            Provider<UserProfileUseCase> profileUseCaseProvider,
            Provider<GetUserUseCase> userUseCaseProvider,
            Provider<FetchUserUseCase> repositoryProvider,
            Provider<ChangePhoneUseCase> changePhoneUseCase) {
        return new ProfileViewModelFactory(profileUseCaseProvider, userUseCaseProvider, repositoryProvider, changePhoneUseCase);
    }

    /**
     * Builds the view model from ready instances without going through the Provider fields.
     */
    public static ProfileViewModel newInstance(UserProfileUseCase profileUseCase,
                                               GetUserUseCase userUseCase,
                                               FetchUserUseCase parametersUseCase,
                                               ChangePhoneUseCase changePhoneUseCase) {
        // This is a plain constructor call with no Providers involved. Whether instances are
        // shared depends entirely on what the caller passes in.
        return new ProfileViewModel(profileUseCase, userUseCase, parametersUseCase, changePhoneUseCase);
    }

    @Override
    public ProfileViewModel get() {
        // The Providers are asked in field order on every call. Whether repeated calls get the
        // same use-case objects depends on how each Provider is scoped.
        return newInstance(
                profileUseCaseProvider.get(),
                userUseCaseProvider.get(),
                repositoryProvider.get(),
                changePhoneUseCaseProvider.get()
        );
    }
}
