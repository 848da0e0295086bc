/*
 * Dagger factory that builds UntagMyselfUseCase instances from a provided GroupRepository.
 */
package app.group;

import com.evveria.app.data.group.GroupRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UntagMyselfUseCaseFactory implements Factory<UntagMyselfUseCase> {
    private final Provider<GroupRepository> repositoryProvider;

    public UntagMyselfUseCaseFactory(final Provider<GroupRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static UntagMyselfUseCaseFactory create(final Provider<GroupRepository> repositoryProvider) {
        // Wraps the provider; nothing is resolved until get.
        return new UntagMyselfUseCaseFactory(repositoryProvider);
    }

    public static UntagMyselfUseCase newInstance(final GroupRepository repository) {
        return new UntagMyselfUseCase(repository);
    }

    @Override
    public UntagMyselfUseCase get() {
        // Each call requests a repository and returns a new use case.
        return newInstance(repositoryProvider.get());
    }
}
