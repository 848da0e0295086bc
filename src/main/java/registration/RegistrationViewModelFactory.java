/*
 * Dagger factory that builds a RegistrationViewModel from three providers. get() pulls a value
 * from each provider on every call and passes them to newInstance, which can also be called
 * directly with ready instances. create is a static shortcut for the constructor.
 */
package registration;

import app.di3.ExecutorsModule;
import app.user.usecase.SignOutUseCase;

import javax.inject.Provider;

import user.usecase.RegistrationUseCase;

import dagger.internal.Factory;

public final class RegistrationViewModelFactory implements Factory<RegistrationViewModel> {
    private final Provider<ExecutorsModule> schedulersProvider;

    private final Provider<RegistrationUseCase> useCaseProvider;

    private final Provider<SignOutUseCase> sessionProvider;

    public RegistrationViewModelFactory(
            Provider<ExecutorsModule> schedulersProvider,
            Provider<RegistrationUseCase> useCaseProvider,
            Provider<SignOutUseCase> sessionProvider) {
        this.schedulersProvider = schedulersProvider;
        this.useCaseProvider = useCaseProvider;
        this.sessionProvider = sessionProvider;
    }

    public static RegistrationViewModelFactory create(
            Provider<ExecutorsModule> schedulersProvider,
            Provider<RegistrationUseCase> useCaseProvider,
            Provider<SignOutUseCase> sessionProvider) {
        return new RegistrationViewModelFactory(schedulersProvider, useCaseProvider, sessionProvider);
    }

    public static RegistrationViewModel newInstance(
            ExecutorsModule schedulers,
            RegistrationUseCase useCase,
            SignOutUseCase sessionUseCase) {
        return new RegistrationViewModel(schedulers, useCase, sessionUseCase);
    }

    /**
     * Each call asks every provider again, so whether instances are shared between view models
     * depends on the providers' scopes.
     */
    @Override
    public RegistrationViewModel get() {
        return newInstance(schedulersProvider.get(), useCaseProvider.get(), sessionProvider.get());
    }
}
