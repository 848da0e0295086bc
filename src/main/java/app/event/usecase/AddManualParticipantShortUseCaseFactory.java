/*
 * Supplies AddManualParticipantShortUseCase objects to Dagger through the Factory interface,
 * keeping only a Provider of EventRepository.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AddManualParticipantShortUseCaseFactory implements Factory<AddManualParticipantShortUseCase> {
  private final Provider<EventRepository> repositoryProvider;

  public AddManualParticipantShortUseCaseFactory(Provider<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddManualParticipantShortUseCase get() {
    // The repository is fetched at call time, not when the factory is built, so each get() wraps
    // whatever the provider returns then in a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static AddManualParticipantShortUseCaseFactory create(
      Provider<EventRepository> repositoryProvider) {
    return new AddManualParticipantShortUseCaseFactory(repositoryProvider);
  }

  public static AddManualParticipantShortUseCase newInstance(EventRepository repository) {
    return new AddManualParticipantShortUseCase(repository);
  }
}
