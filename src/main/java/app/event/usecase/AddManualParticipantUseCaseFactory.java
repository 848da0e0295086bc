/*
 * Dagger Factory for AddManualParticipantUseCase: create wraps a Provider of EventRepository in a
 * factory, and get() turns one provided repository into one new use case via newInstance.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AddManualParticipantUseCaseFactory implements Factory<AddManualParticipantUseCase> {
  private final Provider<EventRepository> repositoryProvider;

  public AddManualParticipantUseCaseFactory(Provider<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddManualParticipantUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static AddManualParticipantUseCaseFactory create(
      Provider<EventRepository> repositoryProvider) {
    return new AddManualParticipantUseCaseFactory(repositoryProvider);
  }

  /**
   * Builds straight from a repository already in hand, without the provider; get() also routes
   * through here.
   */
  public static AddManualParticipantUseCase newInstance(EventRepository repository) {
    return new AddManualParticipantUseCase(repository);
  }
}
