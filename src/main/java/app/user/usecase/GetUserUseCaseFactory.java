package app.user.usecase;

import com.evveria.app.data.user.UserRepository;

public final class GetUserUseCaseFactory implements wk.d_2<GetUserUseCase> {
    private final cm.a_2<UserRepository> repositoryProvider;

    public GetUserUseCaseFactory(cm.a_2<UserRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public GetUserUseCase get() {
        return newInstance(repositoryProvider.get());
    }

    public static GetUserUseCaseFactory create(cm.a_2<UserRepository> repositoryProvider) {
        return new GetUserUseCaseFactory(repositoryProvider);
    }

    /**
     * Builds directly from a repository, bypassing the provider.
     */
    public static GetUserUseCase newInstance(UserRepository repository) {
        return new GetUserUseCase(repository);
    }
}
