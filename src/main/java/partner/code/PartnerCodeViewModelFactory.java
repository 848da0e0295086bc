/*
 * Builds PartnerCodeViewModel for Dagger from four Providers. get resolves each Provider again and
 * hands the values to newInstance, so every call yields a new view model built from whatever the
 * Providers return at that moment. create builds the factory and newInstance builds the view model
 * directly, for callers that already hold the Providers or the dependencies.
 */
package partner.code;

import javax.inject.Provider;

import app.di3.ExecutorsModule;
import app.partner.repository.PartnerCodeRepository;
import app.user.usecase.FetchUserUseCase;
import app.user.usecase.GetUserUseCase;
import dagger.internal.Factory;

public final class PartnerCodeViewModelFactory implements Factory<PartnerCodeViewModel> {
    private final Provider<ExecutorsModule> schedulerProvider;
    private final Provider<GetUserUseCase> userRepository;
    private final Provider<FetchUserUseCase> partnerRepository;
    private final Provider<PartnerCodeRepository> partnerCodeRepository;

    public PartnerCodeViewModelFactory(Provider<ExecutorsModule> schedulerProvider,
            Provider<GetUserUseCase> userRepository, Provider<FetchUserUseCase> partnerRepository,
            Provider<PartnerCodeRepository> partnerCodeRepository) {
        this.schedulerProvider = schedulerProvider;
        this.userRepository = userRepository;
        this.partnerRepository = partnerRepository;
        this.partnerCodeRepository = partnerCodeRepository;
    }

    @Override
    public PartnerCodeViewModel get() {
        // Argument order must match the view model constructor: scheduler provider, user use case,
        // fetch-user use case, then partner code repository. All four types differ, so a swap
        // fails to compile, but new parameters must keep the same order in both places.
        return newInstance(schedulerProvider.get(), userRepository.get(), partnerRepository.get(), partnerCodeRepository.get());
    }

    public static PartnerCodeViewModelFactory create(Provider<ExecutorsModule> schedulerProvider,
            Provider<GetUserUseCase> userRepository, Provider<FetchUserUseCase> partnerRepository,
            Provider<PartnerCodeRepository> partnerCodeRepository) {
        return new PartnerCodeViewModelFactory(schedulerProvider, userRepository, partnerRepository, partnerCodeRepository);
    }

    public static PartnerCodeViewModel newInstance(ExecutorsModule schedulerProvider, GetUserUseCase userRepository,
            FetchUserUseCase partnerRepository, PartnerCodeRepository partnerCodeRepository) {
        return new PartnerCodeViewModel(schedulerProvider, userRepository, partnerRepository, partnerCodeRepository);
    }
}
