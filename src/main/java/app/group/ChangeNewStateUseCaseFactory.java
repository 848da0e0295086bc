/*
 * Dagger factory that builds a ChangeNewStateUseCase around a GroupRepository pulled from the
 * injected provider.
 */
package app.group;

import com.evveria.app.data.group.GroupRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ChangeNewStateUseCaseFactory implements Factory<ChangeNewStateUseCase> {
    private final Provider<GroupRepository> repositoryProvider;

    public ChangeNewStateUseCaseFactory(final Provider<GroupRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ChangeNewStateUseCaseFactory create(final Provider<GroupRepository> repositoryProvider) {
        return new ChangeNewStateUseCaseFactory(repositoryProvider);
    }

    public static ChangeNewStateUseCase newInstance(final GroupRepository repository) {
        return new ChangeNewStateUseCase(repository);
    }

    @Override
    public ChangeNewStateUseCase get() {
        // The provider is queried on each get, so every call yields a new use case. A null
        // repository fails in the use case constructor.
        return newInstance(repositoryProvider.get());
    }
}
