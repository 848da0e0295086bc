/*
 * Dagger factory for CommentsRepository that keeps four providers. get resolves each one and
 * passes the values to newInstance in constructor order: remote store, local store, schedulers,
 * then preferences.
 */
package com.evveria.app.data.comments;

import javax.inject.Provider;

import com.evveria.app.data.comments.local.CommentsLocalStore;
import com.evveria.app.data.comments.remote.CommentsRemoteStore;

import app.di3.ExecutorsModule;

import app.util.AppPreferences;

import dagger.internal.Factory;

public final class CommentsRepository_Factory implements Factory<CommentsRepository> {
  private final Provider<CommentsRemoteStore> remoteStoreProvider;

  private final Provider<CommentsLocalStore> localStoreProvider;

  private final Provider<ExecutorsModule> schedulersFacadeProvider;

  private final Provider<AppPreferences> preferenceHelperProvider;

  public CommentsRepository_Factory(Provider<CommentsRemoteStore> remoteStoreProvider,
      Provider<CommentsLocalStore> localStoreProvider,
      Provider<ExecutorsModule> schedulersFacadeProvider,
      Provider<AppPreferences> preferenceHelperProvider) {
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public CommentsRepository get() {
    // Provider lookup happens on each get, so each call builds a new repository. Sharing of the
    // stores depends on the providers' scoping.
    return newInstance(remoteStoreProvider.get(), localStoreProvider.get(), schedulersFacadeProvider.get(), preferenceHelperProvider.get());
  }

  public static CommentsRepository_Factory create(
      Provider<CommentsRemoteStore> remoteStoreProvider,
      Provider<CommentsLocalStore> localStoreProvider,
      Provider<ExecutorsModule> schedulersFacadeProvider,
      Provider<AppPreferences> preferenceHelperProvider) {
    // create only stores the providers, and nothing is resolved until get is called.
    return new CommentsRepository_Factory(remoteStoreProvider, localStoreProvider, schedulersFacadeProvider, preferenceHelperProvider);
  }

  public static CommentsRepository newInstance(CommentsRemoteStore remoteStore,
      CommentsLocalStore localStore, ExecutorsModule schedulersFacade,
      AppPreferences preferenceHelper) {
    // newInstance skips providers entirely, for callers that already hold all four dependencies.
    return new CommentsRepository(remoteStore, localStore, schedulersFacade, preferenceHelper);
  }
}
