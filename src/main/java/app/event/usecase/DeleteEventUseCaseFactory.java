/*
 * Dagger Factory for DeleteEventUseCase holding one Provider of EventRepository; get() asks it for
 * a repository and passes that to newInstance.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DeleteEventUseCaseFactory implements Factory<DeleteEventUseCase> {
  private final Provider<EventRepository> repositoryProvider;

  public DeleteEventUseCaseFactory(Provider<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteEventUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeleteEventUseCaseFactory create(Provider<EventRepository> repositoryProvider) {
    return new DeleteEventUseCaseFactory(repositoryProvider);
  }

  public static DeleteEventUseCase newInstance(EventRepository repository) {
    // Each call runs the use case constructor anew, so a null repository surfaces here as
    // NullPointerException.
    return new DeleteEventUseCase(repository);
  }
}
