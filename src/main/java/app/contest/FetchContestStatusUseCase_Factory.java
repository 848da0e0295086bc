package app.contest;

import com.evveria.app.data.contest.ContestRepository;

import cm.a_2;

import wk.d_2;

public final class FetchContestStatusUseCase_Factory implements d_2<FetchContestStatusUseCase> {
  private final a_2<ContestRepository> repositoryProvider;

  public FetchContestStatusUseCase_Factory(a_2<ContestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchContestStatusUseCase get() {
    // Each get() takes the repository from the provider and builds a new use case, so instances
    // are never shared.
    return newInstance(repositoryProvider.get());
  }

  public static FetchContestStatusUseCase_Factory create(a_2<ContestRepository> repositoryProvider) {
    return new FetchContestStatusUseCase_Factory(repositoryProvider);
  }

  public static FetchContestStatusUseCase newInstance(ContestRepository repository) {
    return new FetchContestStatusUseCase(repository);
  }
}
