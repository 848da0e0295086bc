package app.user.usecase;

import com.evveria.app.data.user.UserRepository;

public final class FetchUserUseCaseFactory implements wk.d_2<FetchUserUseCase> {
    private final cm.a_2<UserRepository> repositoryProvider;

    public FetchUserUseCaseFactory(cm.a_2<UserRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public FetchUserUseCase get() {
        return newInstance(repositoryProvider.get());
    }

    public static FetchUserUseCaseFactory create(cm.a_2<UserRepository> repositoryProvider) {
        return new FetchUserUseCaseFactory(repositoryProvider);
    }

    /**
     * Builds directly from a repository, bypassing the provider.
     */
    public static FetchUserUseCase newInstance(UserRepository repository) {
        return new FetchUserUseCase(repository);
    }
}
