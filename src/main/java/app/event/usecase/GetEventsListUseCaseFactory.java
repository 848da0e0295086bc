package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import cm.a_2;
import wk.d_2;

public final class GetEventsListUseCaseFactory implements d_2<GetEventsListUseCase> {
  private final a_2<EventRepository> repositoryProvider;

  /**
   * Only stores the provider; no repository is requested until get() runs.
   */
  public GetEventsListUseCaseFactory(a_2<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetEventsListUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetEventsListUseCaseFactory create(a_2<EventRepository> repositoryProvider) {
    return new GetEventsListUseCaseFactory(repositoryProvider);
  }

  public static GetEventsListUseCase newInstance(EventRepository repository) {
    return new GetEventsListUseCase(repository);
  }
}
