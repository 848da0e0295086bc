package app.event.usecase;

import com.evveria.app.data.event.EventRepository;

import cm.a_2;
import wk.d_2;

public final class GetAgendaListUseCaseFactory implements d_2<GetAgendaListUseCase> {
  private final a_2<EventRepository> repositoryProvider;

  public GetAgendaListUseCaseFactory(a_2<EventRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAgendaListUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetAgendaListUseCaseFactory create(a_2<EventRepository> repositoryProvider) {
    return new GetAgendaListUseCaseFactory(repositoryProvider);
  }

  public static GetAgendaListUseCase newInstance(EventRepository repository) {
    // Builds directly from a given repository, skipping the provider; get() above routes through
    // here after its own lookup.
    return new GetAgendaListUseCase(repository);
  }
}
