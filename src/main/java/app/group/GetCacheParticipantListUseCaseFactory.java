/*
 * Dagger factory that builds GetCacheParticipantListUseCase objects from a GroupRepository
 * supplied by a Provider.
 */
package app.group;

import com.evveria.app.data.group.GroupRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetCacheParticipantListUseCaseFactory implements Factory<GetCacheParticipantListUseCase> {
    private final Provider<GroupRepository> repositoryProvider;

    public GetCacheParticipantListUseCaseFactory(final Provider<GroupRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static GetCacheParticipantListUseCaseFactory create(final Provider<GroupRepository> repositoryProvider) {
        // Wraps the provider without calling it.
        return new GetCacheParticipantListUseCaseFactory(repositoryProvider);
    }

    public static GetCacheParticipantListUseCase newInstance(final GroupRepository repository) {
        return new GetCacheParticipantListUseCase(repository);
    }

    @Override
    public GetCacheParticipantListUseCase get() {
        // Pulls a repository on each call and builds a new use case. The factory holds no use case
        // between calls.
        return newInstance(repositoryProvider.get());
    }
}
