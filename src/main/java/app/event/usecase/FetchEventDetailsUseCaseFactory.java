package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import cm.a_2;
import wk.d_2;

public final class FetchEventDetailsUseCaseFactory implements d_2<FetchEventDetailsUseCase> {
  private final a_2<EventRepository> repositoryProvider;

  public FetchEventDetailsUseCaseFactory(a_2<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchEventDetailsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static FetchEventDetailsUseCaseFactory create(
      a_2<EventRepository> repositoryProvider) {
    return new FetchEventDetailsUseCaseFactory(repositoryProvider);
  }

  public static FetchEventDetailsUseCase newInstance(EventRepository repository) {
    return new FetchEventDetailsUseCase(repository);
  }
}
