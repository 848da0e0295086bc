/*
 * Dagger factory for ConfirmationUseCase. Each get() takes a UserRepository from the provider and
 * passes it through newInstance, so every call builds a new use case. A null repository fails in
 * the use case constructor.
 */
package user.usecase;

import com.evveria.app.data.user.UserRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ConfirmationUseCaseFactory implements Factory<ConfirmationUseCase> {

    private final Provider<UserRepository> repositoryProvider;

    public ConfirmationUseCaseFactory(Provider<UserRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ConfirmationUseCaseFactory create(Provider<UserRepository> repositoryProvider) {
        return new ConfirmationUseCaseFactory(repositoryProvider);
    }

    public static ConfirmationUseCase newInstance(UserRepository dataSource) {
        return new ConfirmationUseCase(dataSource);
    }

    @Override
    public ConfirmationUseCase get() {
        return newInstance(repositoryProvider.get());
    }
}
