/*
 * Dagger factory creating RemoveGroupMemberUseCase instances from a provided GroupRepository.
 */
package app.group;

import com.evveria.app.data.group.GroupRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RemoveGroupMemberUseCaseFactory implements Factory<RemoveGroupMemberUseCase> {
    private final Provider<GroupRepository> repositoryProvider;

    public RemoveGroupMemberUseCaseFactory(final Provider<GroupRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static RemoveGroupMemberUseCaseFactory create(final Provider<GroupRepository> repositoryProvider) {
        // Static creator that stores the provider; no repository is fetched here.
        return new RemoveGroupMemberUseCaseFactory(repositoryProvider);
    }

    public static RemoveGroupMemberUseCase newInstance(final GroupRepository repository) {
        return new RemoveGroupMemberUseCase(repository);
    }

    @Override
    public RemoveGroupMemberUseCase get() {
        // Resolves a repository per call and returns a new use case through newInstance.
        return newInstance(repositoryProvider.get());
    }
}
