/*
 * Dagger factory producing CreateGroupUseCase instances from a provided GroupRepository.
 */
package app.group;

import com.evveria.app.data.group.GroupRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CreateGroupUseCaseFactory implements Factory<CreateGroupUseCase> {
    private final Provider<GroupRepository> repositoryProvider;

    public CreateGroupUseCaseFactory(final Provider<GroupRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static CreateGroupUseCaseFactory create(final Provider<GroupRepository> repositoryProvider) {
        // Only wraps the provider; nothing is fetched yet.
        return new CreateGroupUseCaseFactory(repositoryProvider);
    }

    public static CreateGroupUseCase newInstance(final GroupRepository repository) {
        // Skips the provider for callers that already hold a repository.
        return new CreateGroupUseCase(repository);
    }

    @Override
    public CreateGroupUseCase get() {
        // Asks the provider for a repository on each call, so each get returns a new use case.
        return newInstance(repositoryProvider.get());
    }
}
