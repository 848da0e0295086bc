/*
 * Dagger factory producing LoadListUseCase objects around a provided GroupRepository.
 */
package app.group;

import com.evveria.app.data.group.GroupRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LoadListUseCaseFactory implements Factory<LoadListUseCase> {
    private final Provider<GroupRepository> repositoryProvider;

    public LoadListUseCaseFactory(final Provider<GroupRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static LoadListUseCaseFactory create(final Provider<GroupRepository> repositoryProvider) {
        // Wraps the given provider without calling it.
        return new LoadListUseCaseFactory(repositoryProvider);
    }

    public static LoadListUseCase newInstance(final GroupRepository repository) {
        return new LoadListUseCase(repository);
    }

    @Override
    public LoadListUseCase get() {
        // Each call pulls a repository from the provider and builds a new use case.
        return newInstance(repositoryProvider.get());
    }
}
