/*
 * Dagger factory for GetContestStatusUseCase. Each get() pulls a repository from the provider and
 * builds a new use case through newInstance. create wraps a provider in a factory, and newInstance
 * lets generated code build the use case from an already resolved repository.
 */
package app.contest;

import com.evveria.app.data.contest.ContestRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetContestStatusUseCase_Factory implements Factory<GetContestStatusUseCase> {
  private final Provider<ContestRepository> repositoryProvider;

  public GetContestStatusUseCase_Factory(Provider<ContestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetContestStatusUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetContestStatusUseCase_Factory create(Provider<ContestRepository> repositoryProvider) {
    return new GetContestStatusUseCase_Factory(repositoryProvider);
  }

  public static GetContestStatusUseCase newInstance(ContestRepository repository) {
    return new GetContestStatusUseCase(repository);
  }
}
