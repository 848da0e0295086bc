package app.event;

import cm.a_2;

import family.GetFamily;

import app.user.usecase.FetchUserUseCase;
import app.event.usecase.GetEventDetailsUseCase;
import app.event.usecase.UpdateEventUseCase;

import wk.d_2;

/**
 * The field names don't follow their types. The argument order GetFamily, FetchUserUseCase,
 * UpdateEventUseCase, GetEventDetailsUseCase must match the EventEditViewModel constructor.
 */
public final class RepositoryFactory implements d_2<EventEditViewModel> {
  private final a_2<GetFamily> repositoryProvider;

  private final a_2<FetchUserUseCase> apiProvider;

  private final a_2<UpdateEventUseCase> sessionProvider;

  private final a_2<GetEventDetailsUseCase> storeProvider;

  public RepositoryFactory(a_2<GetFamily> repositoryProvider,
      a_2<FetchUserUseCase> apiProvider, a_2<UpdateEventUseCase> sessionProvider,
      a_2<GetEventDetailsUseCase> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
  }

  public static RepositoryFactory create(a_2<GetFamily> repositoryProvider,
      a_2<FetchUserUseCase> apiProvider, a_2<UpdateEventUseCase> sessionProvider,
      a_2<GetEventDetailsUseCase> storeProvider) {
    return new RepositoryFactory(repositoryProvider, apiProvider, sessionProvider, storeProvider);
  }

  public static EventEditViewModel provide(GetFamily repository, FetchUserUseCase api,
      UpdateEventUseCase session, GetEventDetailsUseCase store) {
    return new EventEditViewModel(repository, api, session, store);
  }

  /**
   * Calls every provider on each call, so each get() builds a new EventEditViewModel.
   */
  @Override
  public EventEditViewModel get() {
    return provide(repositoryProvider.get(), apiProvider.get(), sessionProvider.get(), storeProvider.get());
  }
}
