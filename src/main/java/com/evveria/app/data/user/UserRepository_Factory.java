/*
 * Dagger factory for UserRepository that stores six providers. Each get() asks every provider for
 * an instance and passes them to the constructor in a fixed order. create wraps providers into a
 * factory, and newInstance builds a repository from instances already at hand. The factory keeps
 * no cache, so every get() builds a new repository, and any sharing has to come from the providers
 * themselves.
 */
package com.evveria.app.data.user;

import javax.inject.Provider;

import com.evveria.app.data.user.local.UserLocalStore;
import com.evveria.app.data.user.remote.UserRemoteStore;

import app.di3.ExecutorsModule;

import app.util.ImageHelper;
import app.util.AppPreferences;

import dagger.internal.Factory;

import app.util.ConnectivityLiveData;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserRemoteStore> remoteStoreProvider;

  private final Provider<UserLocalStore> localStoreProvider;

  private final Provider<ExecutorsModule> schedulersFacadeProvider;

  private final Provider<AppPreferences> preferenceHelperProvider;

  private final Provider<ImageHelper> fileUtilsProvider;

  private final Provider<ConnectivityLiveData> connectionHelperProvider;

  public UserRepository_Factory(Provider<UserRemoteStore> remoteStoreProvider,
      Provider<UserLocalStore> localStoreProvider,
      Provider<ExecutorsModule> schedulersFacadeProvider,
      Provider<AppPreferences> preferenceHelperProvider, Provider<ImageHelper> fileUtilsProvider,
      Provider<ConnectivityLiveData> connectionHelperProvider) {
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.fileUtilsProvider = fileUtilsProvider;
    this.connectionHelperProvider = connectionHelperProvider;
  }

  @Override
  public UserRepository get() {
    // Providers are read in constructor order: remote store, local store, ExecutorsModule,
    // preferences, ImageHelper, then connectivity. Each parameter has a distinct type, so a
    // mismatched order fails to compile rather than silently swapping values.
    return newInstance(remoteStoreProvider.get(), localStoreProvider.get(),
        schedulersFacadeProvider.get(), preferenceHelperProvider.get(), fileUtilsProvider.get(),
        connectionHelperProvider.get());
  }

  public static UserRepository_Factory create(Provider<UserRemoteStore> remoteStoreProvider,
      Provider<UserLocalStore> localStoreProvider,
      Provider<ExecutorsModule> schedulersFacadeProvider,
      Provider<AppPreferences> preferenceHelperProvider, Provider<ImageHelper> fileUtilsProvider,
      Provider<ConnectivityLiveData> connectionHelperProvider) {
    return new UserRepository_Factory(remoteStoreProvider, localStoreProvider, schedulersFacadeProvider, preferenceHelperProvider, fileUtilsProvider, connectionHelperProvider);
  }

  /**
   * Calls the constructor directly, for callers holding instances instead of providers.
   */
  public static UserRepository newInstance(UserRemoteStore remoteStore,
      UserLocalStore localStore, ExecutorsModule schedulersFacade,
      AppPreferences preferenceHelper, ImageHelper fileUtils,
      ConnectivityLiveData connectionHelper) {
    return new UserRepository(remoteStore, localStore, schedulersFacade, preferenceHelper, fileUtils, connectionHelper);
  }
}
