/*
 * Dagger factory that builds a new EventEditViewModel from four providers. Each call to get()
 * draws once from every provider and passes the four values in constructor order.
 */
package app.event;

import javax.inject.Provider;

import family.GetFamily;

import app.user.usecase.FetchUserUseCase;
import app.event.usecase.GetEventDetailsUseCase;
import app.event.usecase.UpdateEventUseCase;

import dagger.internal.Factory;

public final class RepositoryFactory implements Factory<EventEditViewModel> {
  private final Provider<GetFamily> repositoryProvider;

  private final Provider<FetchUserUseCase> apiProvider;

  private final Provider<UpdateEventUseCase> sessionProvider;

  private final Provider<GetEventDetailsUseCase> storeProvider;

  public RepositoryFactory(Provider<GetFamily> repositoryProvider,
      Provider<FetchUserUseCase> apiProvider, Provider<UpdateEventUseCase> sessionProvider,
      Provider<GetEventDetailsUseCase> storeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
  }

  public static RepositoryFactory create(Provider<GetFamily> repositoryProvider,
      Provider<FetchUserUseCase> apiProvider, Provider<UpdateEventUseCase> sessionProvider,
      Provider<GetEventDetailsUseCase> storeProvider) {
    return new RepositoryFactory(repositoryProvider, apiProvider, sessionProvider, storeProvider);
  }

  /**
   * Static path for callers that already hold the four dependencies. The argument order must
   * follow the EventEditViewModel constructor, with GetFamily first and GetEventDetailsUseCase
   * last.
   */
  public static EventEditViewModel provide(GetFamily repository, FetchUserUseCase api,
      UpdateEventUseCase session, GetEventDetailsUseCase store) {
    return new EventEditViewModel(repository, api, session, store);
  }

  @Override
  public EventEditViewModel get() {
    // Every call asks each provider again and builds a fresh view model, so whether the
    // dependencies are shared depends only on how the providers are scoped.
    return provide(repositoryProvider.get(), apiProvider.get(), sessionProvider.get(), storeProvider.get());
  }
}
