package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import cm.a_2;
import wk.d_2;

public final class SubscribeEventUseCaseFactory implements d_2<SubscribeEventUseCase> {
  private final a_2<EventRepository> repositoryProvider;

  public SubscribeEventUseCaseFactory(a_2<EventRepository> repositoryProvider) {
    // Stores the provider only; the repository is looked up lazily in get().
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscribeEventUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SubscribeEventUseCaseFactory create(a_2<EventRepository> repositoryProvider) {
    return new SubscribeEventUseCaseFactory(repositoryProvider);
  }

  public static SubscribeEventUseCase newInstance(EventRepository repository) {
    return new SubscribeEventUseCase(repository);
  }
}
