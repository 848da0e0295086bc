/*
 * Dagger factory that builds a FetchUserUseCase from a provided UserRepository.
 */
package app.user.usecase;

import com.evveria.app.data.user.UserRepository;

public final class FetchUserUseCaseFactory implements dagger.internal.Factory<FetchUserUseCase> {
    private final javax.inject.Provider<UserRepository> repositoryProvider;

    public FetchUserUseCaseFactory(javax.inject.Provider<UserRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Each call asks the provider again and returns a new use case; nothing is cached here.
     */
    @Override
    public FetchUserUseCase get() {
        return newInstance(repositoryProvider.get());
    }

    public static FetchUserUseCaseFactory create(javax.inject.Provider<UserRepository> repositoryProvider) {
        return new FetchUserUseCaseFactory(repositoryProvider);
    }

    /**
     * Builds the use case directly from a repository, without a provider.
     */
    public static FetchUserUseCase newInstance(UserRepository repository) {
        return new FetchUserUseCase(repository);
    }
}
