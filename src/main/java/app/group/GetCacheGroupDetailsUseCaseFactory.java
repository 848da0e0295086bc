/*
 * Dagger factory supplying GetCacheGroupDetailsUseCase objects backed by a GroupRepository from a
 * Provider.
 */
package app.group;

import com.evveria.app.data.group.GroupRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetCacheGroupDetailsUseCaseFactory implements Factory<GetCacheGroupDetailsUseCase> {
    private final Provider<GroupRepository> repositoryProvider;

    public GetCacheGroupDetailsUseCaseFactory(final Provider<GroupRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static GetCacheGroupDetailsUseCaseFactory create(final Provider<GroupRepository> repositoryProvider) {
        // Only stores the provider; no repository is fetched until get runs.
        return new GetCacheGroupDetailsUseCaseFactory(repositoryProvider);
    }

    public static GetCacheGroupDetailsUseCase newInstance(final GroupRepository repository) {
        return new GetCacheGroupDetailsUseCase(repository);
    }

    @Override
    public GetCacheGroupDetailsUseCase get() {
        // The factory keeps no instance, so each call builds a new use case. Whether the
        // repository is shared depends on the provider.
        return newInstance(repositoryProvider.get());
    }
}
