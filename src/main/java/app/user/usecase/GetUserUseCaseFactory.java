/*
 * Dagger factory that builds a GetUserUseCase from a provided UserRepository.
 */
package app.user.usecase;

import com.evveria.app.data.user.UserRepository;

public final class GetUserUseCaseFactory implements dagger.internal.Factory<GetUserUseCase> {
    private final javax.inject.Provider<UserRepository> repositoryProvider;

    public GetUserUseCaseFactory(javax.inject.Provider<UserRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Each call asks the provider again and returns a new use case; nothing is cached here.
     */
    @Override
    public GetUserUseCase get() {
        return newInstance(repositoryProvider.get());
    }

    public static GetUserUseCaseFactory create(javax.inject.Provider<UserRepository> repositoryProvider) {
        return new GetUserUseCaseFactory(repositoryProvider);
    }

    /**
     * Builds the use case directly from a repository, without a provider.
     */
    public static GetUserUseCase newInstance(UserRepository repository) {
        return new GetUserUseCase(repository);
    }
}
