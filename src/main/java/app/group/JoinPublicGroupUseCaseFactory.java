/*
 * Dagger factory that makes JoinPublicGroupUseCase instances backed by a provided GroupRepository.
 */
package app.group;

import com.evveria.app.data.group.GroupRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class JoinPublicGroupUseCaseFactory implements Factory<JoinPublicGroupUseCase> {
    private final Provider<GroupRepository> repositoryProvider;

    public JoinPublicGroupUseCaseFactory(final Provider<GroupRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static JoinPublicGroupUseCaseFactory create(final Provider<GroupRepository> repositoryProvider) {
        return new JoinPublicGroupUseCaseFactory(repositoryProvider);
    }

    public static JoinPublicGroupUseCase newInstance(final GroupRepository repository) {
        // Builds directly from a repository, skipping the provider. A null argument fails in the
        // use case constructor.
        return new JoinPublicGroupUseCase(repository);
    }

    @Override
    public JoinPublicGroupUseCase get() {
        // Requests a repository each time and returns a new use case.
        return newInstance(repositoryProvider.get());
    }
}
