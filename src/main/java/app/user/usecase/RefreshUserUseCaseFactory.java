package app.user.usecase;

import com.evveria.app.data.user.UserRepository;

public final class RefreshUserUseCaseFactory implements wk.d_2<RefreshUserUseCase> {
    private final cm.a_2<UserRepository> repositoryProvider;

    public RefreshUserUseCaseFactory(cm.a_2<UserRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public RefreshUserUseCase get() {
        return newInstance(repositoryProvider.get());
    }

    public static RefreshUserUseCaseFactory create(cm.a_2<UserRepository> repositoryProvider) {
        return new RefreshUserUseCaseFactory(repositoryProvider);
    }

    /**
     * Builds directly from a repository, bypassing the provider.
     */
    public static RefreshUserUseCase newInstance(UserRepository repository) {
        return new RefreshUserUseCase(repository);
    }
}
