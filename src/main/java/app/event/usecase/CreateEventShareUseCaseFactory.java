/*
 * Dagger Factory for CreateEventShareUseCase: get() obtains an EventRepository from the Provider
 * and returns a new use case through newInstance.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CreateEventShareUseCaseFactory implements Factory<CreateEventShareUseCase> {
  private final Provider<EventRepository> repositoryProvider;

  public CreateEventShareUseCaseFactory(Provider<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateEventShareUseCase get() {
    // The new instance has no eventId yet, since the factory supplies only the repository; callers
    // must call setEventId before building.
    return newInstance(repositoryProvider.get());
  }

  public static CreateEventShareUseCaseFactory create(Provider<EventRepository> repositoryProvider) {
    return new CreateEventShareUseCaseFactory(repositoryProvider);
  }

  public static CreateEventShareUseCase newInstance(EventRepository repository) {
    return new CreateEventShareUseCase(repository);
  }
}
