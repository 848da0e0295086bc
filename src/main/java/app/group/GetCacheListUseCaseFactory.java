/*
 * Dagger factory that wires a provided GroupRepository into new GetCacheListUseCase instances.
 */
package app.group;

import com.evveria.app.data.group.GroupRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetCacheListUseCaseFactory implements Factory<GetCacheListUseCase> {
    private final Provider<GroupRepository> repositoryProvider;

    public GetCacheListUseCaseFactory(final Provider<GroupRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static GetCacheListUseCaseFactory create(final Provider<GroupRepository> repositoryProvider) {
        return new GetCacheListUseCaseFactory(repositoryProvider);
    }

    public static GetCacheListUseCase newInstance(final GroupRepository repository) {
        // Direct construction path that bypasses the provider, for callers already holding a
        // repository.
        return new GetCacheListUseCase(repository);
    }

    @Override
    public GetCacheListUseCase get() {
        // Delegates to newInstance with a repository from the provider, so both paths build the
        // use case the same way.
        return newInstance(repositoryProvider.get());
    }
}
