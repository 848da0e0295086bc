/*
 * Dagger Factory for TrackEventUseCase that reads the UserRepository provider on every get() and
 * builds a new use case from it. newInstance builds one directly from a resolved repository; a
 * null repository makes construction throw.
 */
package usecases;

import com.evveria.app.data.user.UserRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TrackEventUseCaseFactory implements Factory<TrackEventUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  public TrackEventUseCaseFactory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static TrackEventUseCaseFactory create(Provider<UserRepository> repositoryProvider) {
    return new TrackEventUseCaseFactory(repositoryProvider);
  }

  public static TrackEventUseCase newInstance(UserRepository dataSource) {
    return new TrackEventUseCase(dataSource);
  }

  @Override
  public TrackEventUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
