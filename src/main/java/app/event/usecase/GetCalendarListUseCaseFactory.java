package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import cm.a_2;
import wk.d_2;

public final class GetCalendarListUseCaseFactory implements d_2<GetCalendarListUseCase> {
  private final a_2<EventRepository> repositoryProvider;

  /**
   * Keeping the provider instead of a repository defers the lookup to each get() call.
   */
  public GetCalendarListUseCaseFactory(a_2<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCalendarListUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetCalendarListUseCaseFactory create(a_2<EventRepository> repositoryProvider) {
    return new GetCalendarListUseCaseFactory(repositoryProvider);
  }

  public static GetCalendarListUseCase newInstance(EventRepository repository) {
    return new GetCalendarListUseCase(repository);
  }
}
