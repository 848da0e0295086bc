/*
 * Dagger factory producing JoinGroupUseCase objects from a provided GroupRepository.
 */
package app.group;

import com.evveria.app.data.group.GroupRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class JoinGroupUseCaseFactory implements Factory<JoinGroupUseCase> {
    private final Provider<GroupRepository> repositoryProvider;

    public JoinGroupUseCaseFactory(final Provider<GroupRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static JoinGroupUseCaseFactory create(final Provider<GroupRepository> repositoryProvider) {
        // Only captures the provider; repository lookup waits until get.
        return new JoinGroupUseCaseFactory(repositoryProvider);
    }

    public static JoinGroupUseCase newInstance(final GroupRepository repository) {
        return new JoinGroupUseCase(repository);
    }

    @Override
    public JoinGroupUseCase get() {
        // Builds a new use case with a freshly requested repository on every call.
        return newInstance(repositoryProvider.get());
    }
}
