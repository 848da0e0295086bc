package app.document;

import provision.InstanceProvider;

import app.user.usecase.FetchUserUseCase;

import documents.CommitEventsToGroupUseCase;
import documents.FetchFirstStructuredDocumentUseCase;
import documents.ObtainDocumentEventsUseCase;
import documents.ObtainDocumentUseCase;

import family.GetFamily;

import binding.InstanceFactory;

/**
 * Makes a new DocumentViewModel on each get(), calling each of the six providers once per call.
 * The field names do not match the types they hold, so go by the types.
 */
public final class PresenterFactory implements InstanceFactory<DocumentViewModel> {
  private final InstanceProvider<ObtainDocumentUseCase> sourceProvider;

  private final InstanceProvider<GetFamily> gatewayProvider;

  private final InstanceProvider<FetchUserUseCase> storeProvider;

  private final InstanceProvider<ObtainDocumentEventsUseCase> mapperProvider;

  private final InstanceProvider<CommitEventsToGroupUseCase> settingsProvider;

  private final InstanceProvider<FetchFirstStructuredDocumentUseCase> loggerProvider;

  public PresenterFactory(InstanceProvider<ObtainDocumentUseCase> sourceProvider,
      InstanceProvider<GetFamily> gatewayProvider, InstanceProvider<FetchUserUseCase> storeProvider,
      InstanceProvider<ObtainDocumentEventsUseCase> mapperProvider,
      InstanceProvider<CommitEventsToGroupUseCase> settingsProvider,
      InstanceProvider<FetchFirstStructuredDocumentUseCase> loggerProvider) {
    this.sourceProvider = sourceProvider;
    this.gatewayProvider = gatewayProvider;
    this.storeProvider = storeProvider;
    this.mapperProvider = mapperProvider;
    this.settingsProvider = settingsProvider;
    this.loggerProvider = loggerProvider;
  }

  public static PresenterFactory create(InstanceProvider<ObtainDocumentUseCase> sourceProvider,
      InstanceProvider<GetFamily> gatewayProvider, InstanceProvider<FetchUserUseCase> storeProvider,
      InstanceProvider<ObtainDocumentEventsUseCase> mapperProvider,
      InstanceProvider<CommitEventsToGroupUseCase> settingsProvider,
      InstanceProvider<FetchFirstStructuredDocumentUseCase> loggerProvider) {
    return new PresenterFactory(sourceProvider, gatewayProvider, storeProvider, mapperProvider, settingsProvider, loggerProvider);
  }

  /**
   * Order: ObtainDocumentUseCase, GetFamily, FetchUserUseCase, ObtainDocumentEventsUseCase,
   * CommitEventsToGroupUseCase, FetchFirstStructuredDocumentUseCase. All six types differ, so
   * passing them in the wrong order fails to compile.
   */
  public static DocumentViewModel newInstance(ObtainDocumentUseCase source, GetFamily gateway,
      FetchUserUseCase store, ObtainDocumentEventsUseCase mapper,
      CommitEventsToGroupUseCase settings, FetchFirstStructuredDocumentUseCase logger) {
    return new DocumentViewModel(source, gateway, store, mapper, settings, logger);
  }

  @Override
  public DocumentViewModel get() {
    // Providers are called in constructor order. Any that build new objects do so on every call.
    return newInstance(sourceProvider.get(), gatewayProvider.get(), storeProvider.get(), mapperProvider.get(), settingsProvider.get(), loggerProvider.get());
  }
}
