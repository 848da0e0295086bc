/*
 * Dagger Factory for GetEventsListUseCase: get() pulls an EventRepository from the stored Provider
 * and passes it to newInstance, which calls the use case constructor.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GetEventsListUseCaseFactory implements Factory<GetEventsListUseCase> {
  private final Provider<EventRepository> repositoryProvider;

  public GetEventsListUseCaseFactory(Provider<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetEventsListUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Only captures the provider; a repository is fetched at each get().
   */
  public static GetEventsListUseCaseFactory create(Provider<EventRepository> repositoryProvider) {
    return new GetEventsListUseCaseFactory(repositoryProvider);
  }

  public static GetEventsListUseCase newInstance(EventRepository repository) {
    return new GetEventsListUseCase(repository);
  }
}
