package app.user.usecase;

import com.evveria.app.data.user.UserRepository;

public final class SignOutUseCaseFactory implements wk.d_2<SignOutUseCase> {
    private final cm.a_2<UserRepository> repositoryProvider;

    public SignOutUseCaseFactory(cm.a_2<UserRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SignOutUseCase get() {
        return newInstance(repositoryProvider.get());
    }

    public static SignOutUseCaseFactory create(cm.a_2<UserRepository> repositoryProvider) {
        return new SignOutUseCaseFactory(repositoryProvider);
    }

    /**
     * Builds directly from a repository, bypassing the provider.
     */
    public static SignOutUseCase newInstance(UserRepository repository) {
        return new SignOutUseCase(repository);
    }
}
