/*
 * Dagger factory building SaveGroupUseCase instances around a provided GroupRepository.
 */
package app.group;

import com.evveria.app.data.group.GroupRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SaveGroupUseCaseFactory implements Factory<SaveGroupUseCase> {
    private final Provider<GroupRepository> repositoryProvider;

    public SaveGroupUseCaseFactory(final Provider<GroupRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static SaveGroupUseCaseFactory create(final Provider<GroupRepository> repositoryProvider) {
        return new SaveGroupUseCaseFactory(repositoryProvider);
    }

    public static SaveGroupUseCase newInstance(final GroupRepository repository) {
        // Direct construction for callers that already hold a repository.
        return new SaveGroupUseCase(repository);
    }

    @Override
    public SaveGroupUseCase get() {
        // Asks the provider for a repository on each call and returns a new use case.
        return newInstance(repositoryProvider.get());
    }
}
