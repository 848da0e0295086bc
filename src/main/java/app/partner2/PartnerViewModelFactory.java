package app.partner2;

import javax.inject.Provider;

import app.di3.ExecutorsModule;
import app.user.GetPartnerProductsUseCase;

/**
 * Builds PartnerViewModel from two providers. Each get() calls both providers and returns a new
 * view model.
 */
public final class PartnerViewModelFactory implements dagger.internal.Factory<PartnerViewModel> {
    private final Provider<ExecutorsModule> useCaseProvider;

    private final Provider<GetPartnerProductsUseCase> repositoryProvider;

    public PartnerViewModelFactory(Provider<ExecutorsModule> useCaseProvider,
            Provider<GetPartnerProductsUseCase> repositoryProvider) {
        this.useCaseProvider = useCaseProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public PartnerViewModel get() {
        return newInstance(useCaseProvider.get(), repositoryProvider.get());
    }

    /**
     * Static entry point that wraps the two providers in a factory.
     */
    public static PartnerViewModelFactory create(Provider<ExecutorsModule> useCaseProvider,
            Provider<GetPartnerProductsUseCase> repositoryProvider) {
        return new PartnerViewModelFactory(useCaseProvider, repositoryProvider);
    }

    /**
     * Builds a view model directly from dependencies that are already resolved.
     */
    public static PartnerViewModel newInstance(ExecutorsModule useCase,
            GetPartnerProductsUseCase partnerRepository) {
        return new PartnerViewModel(useCase, partnerRepository);
    }
}
