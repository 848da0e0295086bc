/*
 * Dagger-style factory that builds a PartnerViewModel from a schedulers provider and a
 * partner-products use case provider.
 */
package app.partner2;

import javax.inject.Provider;

import app.di3.ExecutorsModule;
import app.user.GetPartnerProductsUseCase;

public final class PartnerViewModelFactory implements dagger.internal.Factory<PartnerViewModel> {
    private final Provider<ExecutorsModule> schedulersProvider;

    private final Provider<GetPartnerProductsUseCase> repositoryProvider;

    public PartnerViewModelFactory(Provider<ExecutorsModule> schedulersProvider,
            Provider<GetPartnerProductsUseCase> repositoryProvider) {
        this.schedulersProvider = schedulersProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public PartnerViewModel get() {
        // Every get() asks both providers again and returns a new view model; none is kept.
        return newInstance(schedulersProvider.get(), repositoryProvider.get());
    }

    /**
     * Only wraps the two providers; building waits until get().
     */
    public static PartnerViewModelFactory create(Provider<ExecutorsModule> schedulersProvider,
            Provider<GetPartnerProductsUseCase> repositoryProvider) {
        return new PartnerViewModelFactory(schedulersProvider, repositoryProvider);
    }

    /**
     * Constructs straight from instances, for callers that already hold both dependencies.
     */
    public static PartnerViewModel newInstance(ExecutorsModule schedulers,
            GetPartnerProductsUseCase partnerRepository) {
        return new PartnerViewModel(schedulers, partnerRepository);
    }
}
