package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import cm.a_2;
import wk.d_2;

public final class DeleteEventShareUseCaseFactory implements d_2<DeleteEventShareUseCase> {
  private final a_2<EventRepository> repositoryProvider;

  public DeleteEventShareUseCaseFactory(a_2<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteEventShareUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeleteEventShareUseCaseFactory create(a_2<EventRepository> repositoryProvider) {
    return new DeleteEventShareUseCaseFactory(repositoryProvider);
  }

  public static DeleteEventShareUseCase newInstance(EventRepository repository) {
    return new DeleteEventShareUseCase(repository);
  }
}
