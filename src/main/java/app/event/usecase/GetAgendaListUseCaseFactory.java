/*
 * Dagger Factory that builds GetAgendaListUseCase objects, each from the EventRepository the
 * stored Provider returns at the time of get().
 */
package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class GetAgendaListUseCaseFactory implements Factory<GetAgendaListUseCase> {
  private final Provider<EventRepository> repositoryProvider;

  public GetAgendaListUseCaseFactory(Provider<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAgendaListUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetAgendaListUseCaseFactory create(Provider<EventRepository> repositoryProvider) {
    return new GetAgendaListUseCaseFactory(repositoryProvider);
  }

  public static GetAgendaListUseCase newInstance(EventRepository repository) {
    // Direct construction path that get() also uses; the use case constructor rejects a null
    // repository.
    return new GetAgendaListUseCase(repository);
  }
}
