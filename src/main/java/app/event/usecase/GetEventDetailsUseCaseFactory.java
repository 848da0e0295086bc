package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import cm.a_2;
import wk.d_2;

public final class GetEventDetailsUseCaseFactory implements d_2<GetEventDetailsUseCase> {
  private final a_2<EventRepository> repositoryProvider;

  public GetEventDetailsUseCaseFactory(a_2<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetEventDetailsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetEventDetailsUseCaseFactory create(a_2<EventRepository> repositoryProvider) {
    return new GetEventDetailsUseCaseFactory(repositoryProvider);
  }

  /**
   * Lets callers build one without a provider.
   */
  public static GetEventDetailsUseCase newInstance(EventRepository repository) {
    return new GetEventDetailsUseCase(repository);
  }
}
