package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import cm.a_2;
import wk.d_2;

public final class CreateEventShareUseCaseFactory implements d_2<CreateEventShareUseCase> {
  private final a_2<EventRepository> repositoryProvider;

  public CreateEventShareUseCaseFactory(a_2<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateEventShareUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CreateEventShareUseCaseFactory create(a_2<EventRepository> repositoryProvider) {
    return new CreateEventShareUseCaseFactory(repositoryProvider);
  }

  public static CreateEventShareUseCase newInstance(EventRepository repository) {
    return new CreateEventShareUseCase(repository);
  }
}
