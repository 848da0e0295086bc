/*
 * Dagger factory that supplies DocumentDataRepository instances from five providers, one for each
 * constructor argument. An instance made by the constructor or create holds the providers and
 * resolves them only when get() is called. newInstance builds the repository straight from values
 * that are already resolved.
 */
package com.evveria.app.data.document;

import javax.inject.Provider;

import com.evveria.app.data.document.local.DocumentLocalStore;
import com.evveria.app.data.document.remote.DocumentRemoteStore;

import app.di3.ExecutorsModule;

import app.util.AnalyticsHelper;
import app.util.AppPreferences;

import dagger.internal.Factory;

public final class DocumentDataRepository_Factory implements Factory<DocumentDataRepository> {
  private final Provider<DocumentRemoteStore> remoteStoreProvider;

  private final Provider<DocumentLocalStore> localStoreProvider;

  private final Provider<ExecutorsModule> schedulersFacadeProvider;

  private final Provider<AppPreferences> preferenceHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public DocumentDataRepository_Factory(Provider<DocumentRemoteStore> remoteStoreProvider,
      Provider<DocumentLocalStore> localStoreProvider,
      Provider<ExecutorsModule> schedulersFacadeProvider,
      Provider<AppPreferences> preferenceHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public DocumentDataRepository get() {
    // Each call resolves all five providers anew and returns a new repository. Any sharing of the
    // remote store, local store or preferences comes from the providers themselves. The argument
    // order matches the repository constructor: remote, local, executors, preferences, analytics.
    return newInstance(remoteStoreProvider.get(), localStoreProvider.get(), schedulersFacadeProvider.get(), preferenceHelperProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Only wraps the providers, so nothing is resolved or built until get() is called on the result.
   */
  public static DocumentDataRepository_Factory create(
      Provider<DocumentRemoteStore> remoteStoreProvider,
      Provider<DocumentLocalStore> localStoreProvider,
      Provider<ExecutorsModule> schedulersFacadeProvider,
      Provider<AppPreferences> preferenceHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new DocumentDataRepository_Factory(remoteStoreProvider, localStoreProvider, schedulersFacadeProvider, preferenceHelperProvider, analyticsHelperProvider);
  }

  /**
   * Used by get(), and callable directly by code that already holds the five values.
   */
  public static DocumentDataRepository newInstance(DocumentRemoteStore remoteStore,
      DocumentLocalStore localStore, ExecutorsModule schedulersFacade,
      AppPreferences preferenceHelper, AnalyticsHelper analyticsHelper) {
    return new DocumentDataRepository(remoteStore, localStore, schedulersFacade, preferenceHelper, analyticsHelper);
  }
}
