/*
 * Dagger Factory that supplies GetEventDetailsUseCase; its only state is the Provider of
 * EventRepository, read once per get().
 */
package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GetEventDetailsUseCaseFactory implements Factory<GetEventDetailsUseCase> {
  private final Provider<EventRepository> repositoryProvider;

  public GetEventDetailsUseCaseFactory(Provider<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetEventDetailsUseCase get() {
    // One provider request and one new use case per call; nothing is reused between calls.
    return newInstance(repositoryProvider.get());
  }

  public static GetEventDetailsUseCaseFactory create(Provider<EventRepository> repositoryProvider) {
    return new GetEventDetailsUseCaseFactory(repositoryProvider);
  }

  public static GetEventDetailsUseCase newInstance(EventRepository repository) {
    return new GetEventDetailsUseCase(repository);
  }
}
