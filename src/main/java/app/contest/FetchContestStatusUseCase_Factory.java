/*
 * Dagger factory for FetchContestStatusUseCase. Each get() pulls a repository from the provider
 * and builds a new use case through newInstance. create wraps a provider in a factory, and
 * newInstance lets generated code build the use case from an already resolved repository.
 */
package app.contest;

import com.evveria.app.data.contest.ContestRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FetchContestStatusUseCase_Factory implements Factory<FetchContestStatusUseCase> {
  private final Provider<ContestRepository> repositoryProvider;

  public FetchContestStatusUseCase_Factory(Provider<ContestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchContestStatusUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static FetchContestStatusUseCase_Factory create(Provider<ContestRepository> repositoryProvider) {
    return new FetchContestStatusUseCase_Factory(repositoryProvider);
  }

  public static FetchContestStatusUseCase newInstance(ContestRepository repository) {
    return new FetchContestStatusUseCase(repository);
  }
}
