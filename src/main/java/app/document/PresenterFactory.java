/*
 * Supplies DocumentViewModel instances for Dagger from six providers of document, family, user,
 * document-events, commit-to-group and first-structured-document dependencies. create only stores
 * the providers. Each get call asks every provider for a value and passes the six results to
 * newInstance, which forwards them by position to the DocumentViewModel constructor. Identify each
 * field by its declared Provider type, not by its name.
 */
package app.document;

import javax.inject.Provider;

import app.user.usecase.FetchUserUseCase;

import app.document.usecase.CommitEventsToGroupUseCase;
import app.document.usecase.FetchFirstStructuredDocumentUseCase;
import app.document.usecase.ObtainDocumentEventsUseCase;
import app.document.usecase.ObtainDocumentUseCase;

import family.GetFamily;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory<DocumentViewModel> {
  private final Provider<ObtainDocumentUseCase> sourceProvider;

  private final Provider<GetFamily> gatewayProvider;

  private final Provider<FetchUserUseCase> storeProvider;

  private final Provider<ObtainDocumentEventsUseCase> mapperProvider;

  private final Provider<CommitEventsToGroupUseCase> settingsProvider;

  private final Provider<FetchFirstStructuredDocumentUseCase> loggerProvider;

  /**
   * All six parameter types are distinct. If the argument order in this constructor, create,
   * newInstance and get falls out of step, the code fails to compile rather than silently swapping
   * dependencies.
   */
  public PresenterFactory(Provider<ObtainDocumentUseCase> sourceProvider,
      Provider<GetFamily> gatewayProvider, Provider<FetchUserUseCase> storeProvider,
      Provider<ObtainDocumentEventsUseCase> mapperProvider,
      Provider<CommitEventsToGroupUseCase> settingsProvider,
      Provider<FetchFirstStructuredDocumentUseCase> loggerProvider) {
    this.sourceProvider = sourceProvider;
    this.gatewayProvider = gatewayProvider;
    this.storeProvider = storeProvider;
    this.mapperProvider = mapperProvider;
    this.settingsProvider = settingsProvider;
    this.loggerProvider = loggerProvider;
  }

  public static PresenterFactory create(Provider<ObtainDocumentUseCase> sourceProvider,
      Provider<GetFamily> gatewayProvider, Provider<FetchUserUseCase> storeProvider,
      Provider<ObtainDocumentEventsUseCase> mapperProvider,
      Provider<CommitEventsToGroupUseCase> settingsProvider,
      Provider<FetchFirstStructuredDocumentUseCase> loggerProvider) {
    return new PresenterFactory(sourceProvider, gatewayProvider, storeProvider, mapperProvider, settingsProvider, loggerProvider);
  }

  public static DocumentViewModel newInstance(ObtainDocumentUseCase source, GetFamily gateway,
      FetchUserUseCase store, ObtainDocumentEventsUseCase mapper,
      CommitEventsToGroupUseCase settings, FetchFirstStructuredDocumentUseCase logger) {
    return new DocumentViewModel(source, gateway, store, mapper, settings, logger);
  }

  /**
   * Produces a new DocumentViewModel on every call; whether the underlying use cases are shared
   * depends on how each provider is scoped.
   */
  @Override
  public DocumentViewModel get() {
    return newInstance(sourceProvider.get(), gatewayProvider.get(), storeProvider.get(), mapperProvider.get(), settingsProvider.get(), loggerProvider.get());
  }
}
