package app.contest;

import com.evveria.app.data.contest.ContestRepository;

import cm.a_2;

import wk.d_2;

public final class GetContestStatusUseCase_Factory implements d_2<GetContestStatusUseCase> {
  private final a_2<ContestRepository> repositoryProvider;

  public GetContestStatusUseCase_Factory(a_2<ContestRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetContestStatusUseCase get() {
    // Each get() takes the repository from the provider and builds a new use case, so instances
    // are never shared.
    return newInstance(repositoryProvider.get());
  }

  public static GetContestStatusUseCase_Factory create(a_2<ContestRepository> repositoryProvider) {
    return new GetContestStatusUseCase_Factory(repositoryProvider);
  }

  public static GetContestStatusUseCase newInstance(ContestRepository repository) {
    return new GetContestStatusUseCase(repository);
  }
}
