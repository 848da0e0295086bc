/*
 * Dagger Factory whose product is CreateEventMultipleShareUseCase, built through newInstance from
 * the EventRepository that the stored Provider returns on each get().
 */
package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * The factory is named for sharing events, but its type parameter and both builders produce
 * CreateEventMultipleShareUseCase.
 */
public final class ShareEventUseCaseFactory implements Factory<CreateEventMultipleShareUseCase> {
  private final Provider<EventRepository> repositoryProvider;

  public ShareEventUseCaseFactory(Provider<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateEventMultipleShareUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ShareEventUseCaseFactory create(Provider<EventRepository> repositoryProvider) {
    return new ShareEventUseCaseFactory(repositoryProvider);
  }

  public static CreateEventMultipleShareUseCase newInstance(EventRepository repository) {
    return new CreateEventMultipleShareUseCase(repository);
  }
}
