package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import cm.a_2;
import wk.d_2;

public final class UpdateEventUseCaseFactory implements d_2<UpdateEventUseCase> {
  private final a_2<EventRepository> repositoryProvider;

  public UpdateEventUseCaseFactory(a_2<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateEventUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateEventUseCaseFactory create(a_2<EventRepository> repositoryProvider) {
    return new UpdateEventUseCaseFactory(repositoryProvider);
  }

  public static UpdateEventUseCase newInstance(EventRepository repository) {
    return new UpdateEventUseCase(repository);
  }
}
