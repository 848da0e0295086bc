/*
 * Implements Dagger's Factory to build a CreditsViewModel from providers of the scheduler module
 * and the user repository. get pulls a fresh value from each provider on every call and passes
 * both to newInstance, the one place the constructor is called.
 */
package app.credits2;

import app.di3.ExecutorsModule;
import com.evveria.app.data.user.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CreditsViewModelFactory implements Factory<CreditsViewModel> {
    private final Provider<ExecutorsModule> schedulersProvider;

    private final Provider<UserRepository> repositoryProvider;

    public CreditsViewModelFactory(Provider<ExecutorsModule> schedulersProvider,
            Provider<UserRepository> repositoryProvider) {
        this.schedulersProvider = schedulersProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CreditsViewModel get() {
        // Creates a new view model on every call; nothing is cached here.
        return newInstance(schedulersProvider.get(), repositoryProvider.get());
    }

    /**
     * Only wraps the providers; no value is pulled from them until get.
     */
    public static CreditsViewModelFactory create(
            Provider<ExecutorsModule> schedulersProvider,
            Provider<UserRepository> repositoryProvider) {
        return new CreditsViewModelFactory(schedulersProvider, repositoryProvider);
    }

    public static CreditsViewModel newInstance(ExecutorsModule schedulers,
            UserRepository repository) {
        return new CreditsViewModel(schedulers, repository);
    }
}
