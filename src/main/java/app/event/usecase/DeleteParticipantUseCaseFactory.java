/*
 * Dagger Factory producing DeleteParticipantUseCase. The repository is drawn from the stored
 * Provider only when get() runs, and then newInstance builds the use case.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DeleteParticipantUseCaseFactory implements Factory<DeleteParticipantUseCase> {
  private final Provider<EventRepository> repositoryProvider;

  public DeleteParticipantUseCaseFactory(Provider<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteParticipantUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeleteParticipantUseCaseFactory create(
      Provider<EventRepository> repositoryProvider) {
    return new DeleteParticipantUseCaseFactory(repositoryProvider);
  }

  public static DeleteParticipantUseCase newInstance(EventRepository repository) {
    // Also usable directly with a repository in hand; it returns a new use case on every call.
    return new DeleteParticipantUseCase(repository);
  }
}
