/*
 * Dagger factory creating GetParticipantListUseCase instances around a provided GroupRepository.
 */
package app.group;

import com.evveria.app.data.group.GroupRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetParticipantListUseCaseFactory implements Factory<GetParticipantListUseCase> {
    private final Provider<GroupRepository> repositoryProvider;

    public GetParticipantListUseCaseFactory(final Provider<GroupRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static GetParticipantListUseCaseFactory create(final Provider<GroupRepository> repositoryProvider) {
        // Static creator, equivalent to calling the constructor with the same provider.
        return new GetParticipantListUseCaseFactory(repositoryProvider);
    }

    public static GetParticipantListUseCase newInstance(final GroupRepository repository) {
        return new GetParticipantListUseCase(repository);
    }

    @Override
    public GetParticipantListUseCase get() {
        // Each call asks the provider for a repository and returns a new use case through
        // newInstance.
        return newInstance(repositoryProvider.get());
    }
}
