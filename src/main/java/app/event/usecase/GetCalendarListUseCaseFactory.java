/*
 * Dagger Factory for GetCalendarListUseCase: get() fetches an EventRepository from the Provider
 * and hands it to newInstance, yielding a fresh use case each time.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GetCalendarListUseCaseFactory implements Factory<GetCalendarListUseCase> {
  private final Provider<EventRepository> repositoryProvider;

  public GetCalendarListUseCaseFactory(Provider<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCalendarListUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetCalendarListUseCaseFactory create(Provider<EventRepository> repositoryProvider) {
    // Wraps the provider without calling it, so building the factory needs no repository yet.
    return new GetCalendarListUseCaseFactory(repositoryProvider);
  }

  public static GetCalendarListUseCase newInstance(EventRepository repository) {
    return new GetCalendarListUseCase(repository);
  }
}
