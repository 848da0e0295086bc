/*
 * Dagger factory that builds SearchGroupsUseCase objects from a provided GroupRepository.
 */
package app.group;

import com.evveria.app.data.group.GroupRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SearchGroupsUseCaseFactory implements Factory<SearchGroupsUseCase> {
    private final Provider<GroupRepository> repositoryProvider;

    public SearchGroupsUseCaseFactory(final Provider<GroupRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static SearchGroupsUseCaseFactory create(final Provider<GroupRepository> repositoryProvider) {
        // Only captures the provider for later get calls.
        return new SearchGroupsUseCaseFactory(repositoryProvider);
    }

    public static SearchGroupsUseCase newInstance(final GroupRepository repository) {
        return new SearchGroupsUseCase(repository);
    }

    @Override
    public SearchGroupsUseCase get() {
        // Each call requests a repository and creates a new use case; the factory caches nothing.
        return newInstance(repositoryProvider.get());
    }
}
