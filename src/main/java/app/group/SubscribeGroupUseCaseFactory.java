/*
 * Dagger factory that makes SubscribeGroupUseCase instances around a provided GroupRepository.
 */
package app.group;

import com.evveria.app.data.group.GroupRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SubscribeGroupUseCaseFactory implements Factory<SubscribeGroupUseCase> {
    private final Provider<GroupRepository> repositoryProvider;

    public SubscribeGroupUseCaseFactory(final Provider<GroupRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static SubscribeGroupUseCaseFactory create(final Provider<GroupRepository> repositoryProvider) {
        // Stores the provider; no repository is requested yet.
        return new SubscribeGroupUseCaseFactory(repositoryProvider);
    }

    public static SubscribeGroupUseCase newInstance(final GroupRepository repository) {
        return new SubscribeGroupUseCase(repository);
    }

    @Override
    public SubscribeGroupUseCase get() {
        // Pulls a repository per call and returns a new use case via newInstance.
        return newInstance(repositoryProvider.get());
    }
}
