/*
 * Dagger factory that builds LeaveGroupUseCase instances from a GroupRepository supplied by a
 * Provider.
 */
package app.group;

import com.evveria.app.data.group.GroupRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LeaveGroupUseCaseFactory implements Factory<LeaveGroupUseCase> {
    private final Provider<GroupRepository> repositoryProvider;

    public LeaveGroupUseCaseFactory(final Provider<GroupRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static LeaveGroupUseCaseFactory create(final Provider<GroupRepository> repositoryProvider) {
        // Keeps the provider for later; nothing is resolved yet.
        return new LeaveGroupUseCaseFactory(repositoryProvider);
    }

    public static LeaveGroupUseCase newInstance(final GroupRepository repository) {
        return new LeaveGroupUseCase(repository);
    }

    @Override
    public LeaveGroupUseCase get() {
        // Each call resolves a repository and returns a new use case.
        return newInstance(repositoryProvider.get());
    }
}
