/*
 * Dagger factory that creates a DeleteAvatarUseCase for each request, using a GroupRepository from
 * the injected provider.
 */
package app.group;

import com.evveria.app.data.group.GroupRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DeleteAvatarUseCaseFactory implements Factory<DeleteAvatarUseCase> {
    private final Provider<GroupRepository> repositoryProvider;

    public DeleteAvatarUseCaseFactory(final Provider<GroupRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static DeleteAvatarUseCaseFactory create(final Provider<GroupRepository> repositoryProvider) {
        return new DeleteAvatarUseCaseFactory(repositoryProvider);
    }

    public static DeleteAvatarUseCase newInstance(final GroupRepository repository) {
        return new DeleteAvatarUseCase(repository);
    }

    @Override
    public DeleteAvatarUseCase get() {
        // Builds a new use case per call. A null repository from the provider fails in the use
        // case constructor with NullPointerException.
        return newInstance(repositoryProvider.get());
    }
}
