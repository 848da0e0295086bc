package app.user.usecase;

import com.evveria.app.data.user.UserRepository;

public final class InviteToAppUseCaseFactory implements wk.d_2<InviteToAppUseCase> {
    private final cm.a_2<UserRepository> repositoryProvider;

    public InviteToAppUseCaseFactory(cm.a_2<UserRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public InviteToAppUseCase get() {
        return newInstance(repositoryProvider.get());
    }

    public static InviteToAppUseCaseFactory create(cm.a_2<UserRepository> repositoryProvider) {
        return new InviteToAppUseCaseFactory(repositoryProvider);
    }

    /**
     * Builds directly from a repository, bypassing the provider.
     */
    public static InviteToAppUseCase newInstance(UserRepository repository) {
        return new InviteToAppUseCase(repository);
    }
}
