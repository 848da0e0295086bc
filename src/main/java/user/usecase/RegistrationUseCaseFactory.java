/*
 * Dagger factory for RegistrationUseCase. Each get() takes a UserRepository from the provider and
 * passes it through newInstance, so every call builds a new use case. A null repository fails in
 * the use case constructor.
 */
package user.usecase;

import com.evveria.app.data.user.UserRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RegistrationUseCaseFactory implements Factory<RegistrationUseCase> {

    private final Provider<UserRepository> repositoryProvider;

    public RegistrationUseCaseFactory(Provider<UserRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static RegistrationUseCaseFactory create(Provider<UserRepository> repositoryProvider) {
        return new RegistrationUseCaseFactory(repositoryProvider);
    }

    public static RegistrationUseCase newInstance(UserRepository dataSource) {
        return new RegistrationUseCase(dataSource);
    }

    @Override
    public RegistrationUseCase get() {
        return newInstance(repositoryProvider.get());
    }
}
