package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import cm.a_2;
import wk.d_2;

public final class DeleteEventUseCaseFactory implements d_2<DeleteEventUseCase> {
  private final a_2<EventRepository> repositoryProvider;

  public DeleteEventUseCaseFactory(a_2<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteEventUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeleteEventUseCaseFactory create(a_2<EventRepository> repositoryProvider) {
    return new DeleteEventUseCaseFactory(repositoryProvider);
  }

  public static DeleteEventUseCase newInstance(EventRepository repository) {
    return new DeleteEventUseCase(repository);
  }
}
