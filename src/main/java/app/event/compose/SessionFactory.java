package app.event.compose;

import app.user.usecase.FetchUserUseCase;
import app.event.usecase.CreateEventUseCase;
import app.util.AppPreferences;
import uploads.UploadEventFilesUseCase;

import family.GetFamily;

import cm.a_2;

import wk.d_2;

/**
 * Builds a new ComposeEventViewModel on every get(). Nothing is cached between calls.
 */
public final class SessionFactory implements d_2<ComposeEventViewModel> {
  private final a_2<GetFamily> apiProvider;
  private final a_2<FetchUserUseCase> configProvider;
  private final a_2<CreateEventUseCase> dataProvider;
  private final a_2<AppPreferences> storageProvider;
  private final a_2<UploadEventFilesUseCase> keyProvider;

  public SessionFactory(a_2<GetFamily> apiProvider,
                        a_2<FetchUserUseCase> configProvider,
                        a_2<CreateEventUseCase> dataProvider,
                        a_2<AppPreferences> storageProvider,
                        a_2<UploadEventFilesUseCase> keyProvider) {
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
    this.dataProvider = dataProvider;
    this.storageProvider = storageProvider;
    this.keyProvider = keyProvider;
  }

  /**
   * Static equivalent of the constructor. It keeps the five providers in the same order.
   */
  public static SessionFactory create(a_2<GetFamily> apiProvider,
                                      a_2<FetchUserUseCase> configProvider,
                                      a_2<CreateEventUseCase> dataProvider,
                                      a_2<AppPreferences> storageProvider,
                                      a_2<UploadEventFilesUseCase> keyProvider) {
    return new SessionFactory(apiProvider, configProvider, dataProvider, storageProvider, keyProvider);
  }

  /**
   * Arguments are passed through in ComposeEventViewModel's constructor order. Match them by type
   * when that constructor changes.
   */
  public static ComposeEventViewModel newInstance(GetFamily api, FetchUserUseCase config, CreateEventUseCase stateService, AppPreferences storage, UploadEventFilesUseCase parentKey) {
    return new ComposeEventViewModel(api, config, stateService, storage, parentKey);
  }

  @Override
  public ComposeEventViewModel get() {
    // Each provider is asked for its instance at this call, not when the factory is built.
    return newInstance(apiProvider.get(), configProvider.get(), dataProvider.get(), storageProvider.get(), keyProvider.get());
  }
}
