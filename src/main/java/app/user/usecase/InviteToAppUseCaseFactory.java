/*
 * Dagger factory that builds an InviteToAppUseCase from a provided UserRepository.
 */
package app.user.usecase;

import com.evveria.app.data.user.UserRepository;

public final class InviteToAppUseCaseFactory implements dagger.internal.Factory<InviteToAppUseCase> {
    private final javax.inject.Provider<UserRepository> repositoryProvider;

    public InviteToAppUseCaseFactory(javax.inject.Provider<UserRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Each call asks the provider again and returns a new use case; nothing is cached here.
     */
    @Override
    public InviteToAppUseCase get() {
        return newInstance(repositoryProvider.get());
    }

    public static InviteToAppUseCaseFactory create(javax.inject.Provider<UserRepository> repositoryProvider) {
        return new InviteToAppUseCaseFactory(repositoryProvider);
    }

    /**
     * Builds the use case directly from a repository, without a provider.
     */
    public static InviteToAppUseCase newInstance(UserRepository repository) {
        return new InviteToAppUseCase(repository);
    }
}
