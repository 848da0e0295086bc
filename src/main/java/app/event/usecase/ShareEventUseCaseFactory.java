package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import cm.a_2;
import wk.d_2;

/**
 * The type produced is CreateEventMultipleShareUseCase; get() and newInstance both pass the
 * repository to its constructor, one new instance per call.
 */
public final class ShareEventUseCaseFactory implements d_2<CreateEventMultipleShareUseCase> {
  private final a_2<EventRepository> repositoryProvider;

  public ShareEventUseCaseFactory(a_2<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateEventMultipleShareUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ShareEventUseCaseFactory create(a_2<EventRepository> repositoryProvider) {
    return new ShareEventUseCaseFactory(repositoryProvider);
  }

  public static CreateEventMultipleShareUseCase newInstance(EventRepository repository) {
    return new CreateEventMultipleShareUseCase(repository);
  }
}
