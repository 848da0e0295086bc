/*
 * Dagger Factory that makes CreateEventUseCase objects from a Provider of EventRepository. get()
 * and newInstance are the two ways in, and get() draws the repository from the provider.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CreateEventUseCaseFactory implements Factory<CreateEventUseCase> {
  private final Provider<EventRepository> repositoryProvider;

  public CreateEventUseCaseFactory(Provider<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateEventUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the provider in a new factory.
   */
  public static CreateEventUseCaseFactory create(Provider<EventRepository> repositoryProvider) {
    return new CreateEventUseCaseFactory(repositoryProvider);
  }

  public static CreateEventUseCase newInstance(EventRepository repository) {
    return new CreateEventUseCase(repository);
  }
}
