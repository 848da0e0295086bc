/*
 * Builds ComposeEventViewModel instances for the dagger Factory contract from five injected
 * providers. create only wraps the providers in a new factory. get pulls one value from each
 * provider on every call and passes them to newInstance in the ComposeEventViewModel constructor's
 * order: GetFamily, FetchUserUseCase, CreateEventUseCase, AppPreferences, UploadEventFilesUseCase.
 */
package app.event.compose;

import app.user.usecase.FetchUserUseCase;
import app.event.usecase.CreateEventUseCase;
import app.util.AppPreferences;
import uploads.UploadEventFilesUseCase;

import family.GetFamily;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionFactory implements Factory<ComposeEventViewModel> {
  private final Provider<GetFamily> apiProvider;
  private final Provider<FetchUserUseCase> configProvider;
  private final Provider<CreateEventUseCase> dataProvider;
  private final Provider<AppPreferences> storageProvider;
  private final Provider<UploadEventFilesUseCase> keyProvider;

  public SessionFactory(Provider<GetFamily> apiProvider,
                        Provider<FetchUserUseCase> configProvider,
                        Provider<CreateEventUseCase> dataProvider,
                        Provider<AppPreferences> storageProvider,
                        Provider<UploadEventFilesUseCase> keyProvider) {
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
    this.dataProvider = dataProvider;
    this.storageProvider = storageProvider;
    this.keyProvider = keyProvider;
  }

  public static SessionFactory create(Provider<GetFamily> apiProvider,
                                      Provider<FetchUserUseCase> configProvider,
                                      Provider<CreateEventUseCase> dataProvider,
                                      Provider<AppPreferences> storageProvider,
                                      Provider<UploadEventFilesUseCase> keyProvider) {
    return new SessionFactory(apiProvider, configProvider, dataProvider, storageProvider, keyProvider);
  }

  /**
   * Static, so a caller that already holds the five dependencies can build the ViewModel without
   * providers; it does no checks or caching.
   */
  public static ComposeEventViewModel newInstance(GetFamily api, FetchUserUseCase config, CreateEventUseCase stateService, AppPreferences storage, UploadEventFilesUseCase parentKey) {
    return new ComposeEventViewModel(api, config, stateService, storage, parentKey);
  }

  @Override
  public ComposeEventViewModel get() {
    // Each call builds a new ViewModel, so whether dependencies are shared depends only on what
    // each provider returns.
    return newInstance(apiProvider.get(), configProvider.get(), dataProvider.get(), storageProvider.get(), keyProvider.get());
  }
}
