package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import cm.a_2;
import wk.d_2;

public final class CreateEventUseCaseFactory implements d_2<CreateEventUseCase> {
  private final a_2<EventRepository> repositoryProvider;

  /**
   * The provider is stored, not called; each get() below fetches a repository and builds a
   * separate CreateEventUseCase.
   */
  public CreateEventUseCaseFactory(a_2<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateEventUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CreateEventUseCaseFactory create(a_2<EventRepository> repositoryProvider) {
    return new CreateEventUseCaseFactory(repositoryProvider);
  }

  public static CreateEventUseCase newInstance(EventRepository repository) {
    return new CreateEventUseCase(repository);
  }
}
