package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import cm.a_2;
import wk.d_2;

public final class DeleteParticipantUseCaseFactory implements d_2<DeleteParticipantUseCase> {
  private final a_2<EventRepository> repositoryProvider;

  /**
   * Construction only keeps the provider; the repository lookup happens per get(), and each lookup
   * yields a new DeleteParticipantUseCase.
   */
  public DeleteParticipantUseCaseFactory(a_2<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteParticipantUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeleteParticipantUseCaseFactory create(
      a_2<EventRepository> repositoryProvider) {
    return new DeleteParticipantUseCaseFactory(repositoryProvider);
  }

  public static DeleteParticipantUseCase newInstance(EventRepository repository) {
    return new DeleteParticipantUseCase(repository);
  }
}
