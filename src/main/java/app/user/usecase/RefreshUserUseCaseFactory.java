/*
 * Dagger factory that builds a RefreshUserUseCase from a provided UserRepository.
 */
package app.user.usecase;

import com.evveria.app.data.user.UserRepository;

public final class RefreshUserUseCaseFactory implements dagger.internal.Factory<RefreshUserUseCase> {
    private final javax.inject.Provider<UserRepository> repositoryProvider;

    public RefreshUserUseCaseFactory(javax.inject.Provider<UserRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Each call asks the provider again and returns a new use case; nothing is cached here.
     */
    @Override
    public RefreshUserUseCase get() {
        return newInstance(repositoryProvider.get());
    }

    public static RefreshUserUseCaseFactory create(javax.inject.Provider<UserRepository> repositoryProvider) {
        return new RefreshUserUseCaseFactory(repositoryProvider);
    }

    /**
     * Builds the use case directly from a repository, without a provider.
     */
    public static RefreshUserUseCase newInstance(UserRepository repository) {
        return new RefreshUserUseCase(repository);
    }
}
