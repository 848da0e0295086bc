package usecases;

import com.evveria.app.data.user.UserRepository;

import cm.a_2;

import wk.d_2;

/**
 * Builds a new TrackEventUseCase on every get(), taking the repository from repositoryProvider
 * each time.
 */
public final class TrackEventUseCaseFactory implements d_2<TrackEventUseCase> {
  private final a_2<UserRepository> repositoryProvider;

  public TrackEventUseCaseFactory(a_2<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static TrackEventUseCaseFactory create(a_2<UserRepository> repositoryProvider) {
    return new TrackEventUseCaseFactory(repositoryProvider);
  }

  /**
   * Usable directly when a repository is already at hand.
   */
  public static TrackEventUseCase newInstance(UserRepository dataSource) {
    return new TrackEventUseCase(dataSource);
  }

  @Override
  public TrackEventUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
