/*
 * Dagger factory that builds a SignOutUseCase from a provided UserRepository.
 */
package app.user.usecase;

import com.evveria.app.data.user.UserRepository;

public final class SignOutUseCaseFactory implements dagger.internal.Factory<SignOutUseCase> {
    private final javax.inject.Provider<UserRepository> repositoryProvider;

    public SignOutUseCaseFactory(javax.inject.Provider<UserRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Each call asks the provider again and returns a new use case; nothing is cached here.
     */
    @Override
    public SignOutUseCase get() {
        return newInstance(repositoryProvider.get());
    }

    public static SignOutUseCaseFactory create(javax.inject.Provider<UserRepository> repositoryProvider) {
        return new SignOutUseCaseFactory(repositoryProvider);
    }

    /**
     * Builds the use case directly from a repository, without a provider.
     */
    public static SignOutUseCase newInstance(UserRepository repository) {
        return new SignOutUseCase(repository);
    }
}
