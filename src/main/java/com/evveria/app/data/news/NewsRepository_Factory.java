/*
 * Builds NewsRepository instances for Dagger from four Providers, one per constructor argument.
 * get() asks every provider for a value on each call and passes them to newInstance, so no
 * repository is shared unless a provider itself returns shared objects. create() wraps providers
 * into a factory, while newInstance() skips providers and calls the constructor directly.
 */
package com.evveria.app.data.news;

import javax.inject.Provider;

import com.evveria.app.data.news.local.NewsLocalStore;
import com.evveria.app.data.news.remote.NewsRemoteStore;

import app.di3.ExecutorsModule;

import app.util.AppPreferences;

import dagger.internal.Factory;

public final class NewsRepository_Factory implements Factory<NewsRepository> {
  private final Provider<NewsRemoteStore> remoteStoreProvider;

  private final Provider<NewsLocalStore> localStoreProvider;

  private final Provider<ExecutorsModule> schedulersFacadeProvider;

  private final Provider<AppPreferences> preferenceHelperProvider;

  public NewsRepository_Factory(Provider<NewsRemoteStore> remoteStoreProvider,
      Provider<NewsLocalStore> localStoreProvider,
      Provider<ExecutorsModule> schedulersFacadeProvider,
      Provider<AppPreferences> preferenceHelperProvider) {
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public NewsRepository get() {
    // Provider order must match the constructor: remote store, local store, schedulers,
    // preferences.
    return newInstance(remoteStoreProvider.get(), localStoreProvider.get(), schedulersFacadeProvider.get(), preferenceHelperProvider.get());
  }

  public static NewsRepository_Factory create(Provider<NewsRemoteStore> remoteStoreProvider,
      Provider<NewsLocalStore> localStoreProvider,
      Provider<ExecutorsModule> schedulersFacadeProvider,
      Provider<AppPreferences> preferenceHelperProvider) {
    return new NewsRepository_Factory(remoteStoreProvider, localStoreProvider, schedulersFacadeProvider, preferenceHelperProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a repository without wrapping them in
   * Providers.
   */
  public static NewsRepository newInstance(NewsRemoteStore remoteStore, NewsLocalStore localStore,
      ExecutorsModule schedulersFacade, AppPreferences preferenceHelper) {
    return new NewsRepository(remoteStore, localStore, schedulersFacade, preferenceHelper);
  }
}
