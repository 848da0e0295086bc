/*
 * Dagger Factory for DeleteEventShareUseCase that builds a new use case on every get() from the
 * repository the Provider returns.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DeleteEventShareUseCaseFactory implements Factory<DeleteEventShareUseCase> {
  private final Provider<EventRepository> repositoryProvider;

  public DeleteEventShareUseCaseFactory(Provider<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteEventShareUseCase get() {
    // The factory sets only the repository, so the caller still has to supply the eventId via
    // setEventId.
    return newInstance(repositoryProvider.get());
  }

  public static DeleteEventShareUseCaseFactory create(Provider<EventRepository> repositoryProvider) {
    return new DeleteEventShareUseCaseFactory(repositoryProvider);
  }

  public static DeleteEventShareUseCase newInstance(EventRepository repository) {
    return new DeleteEventShareUseCase(repository);
  }
}
