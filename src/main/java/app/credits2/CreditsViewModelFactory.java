package app.credits2;

import app.di3.ExecutorsModule;
import app.repository.CreditRepository;

import cm.a_2;

import wk.d_2;

/**
 * Builds a new CreditsViewModel on every get(), reading both providers each time.
 */
public final class CreditsViewModelFactory implements d_2<CreditsViewModel> {
    private final a_2<ExecutorsModule> schedulersProvider;

    private final a_2<CreditRepository> repositoryProvider;

    public CreditsViewModelFactory(a_2<ExecutorsModule> schedulersProvider,
            a_2<CreditRepository> repositoryProvider) {
        this.schedulersProvider = schedulersProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CreditsViewModel get() {
        return newInstance(schedulersProvider.get(), repositoryProvider.get());
    }

    public static CreditsViewModelFactory create(
            a_2<ExecutorsModule> schedulersProvider,
            a_2<CreditRepository> repositoryProvider) {
        return new CreditsViewModelFactory(schedulersProvider, repositoryProvider);
    }

    /**
     * Lets callers build the view model from ready instances, bypassing the providers.
     */
    public static CreditsViewModel newInstance(ExecutorsModule schedulers,
            CreditRepository repository) {
        return new CreditsViewModel(schedulers, repository);
    }
}
