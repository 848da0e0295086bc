/*
 * Dagger Factory for ContestRepository. It keeps providers for the remote store, the local store,
 * ExecutorsModule and AppPreferences. get() pulls one value from each, in the constructor's
 * argument order, and builds a new repository on every call. The repository's constructor does no
 * null checks, so a null from any provider is stored as is and fails only later. For example, a
 * null local store throws NullPointerException the first time fetchContestStatus calls getContest.
 * create() only wraps the providers, while newInstance builds a repository directly from values
 * that are already available.
 */
package com.evveria.app.data.contest;

import javax.inject.Provider;

import com.evveria.app.data.contest.local.ContestLocalStore;
import com.evveria.app.data.contest.remote.ContestRemoteStore;

import app.di3.ExecutorsModule;

import app.util.AppPreferences;

import dagger.internal.Factory;

public final class ContestRepository_Factory implements Factory<ContestRepository> {
  private final Provider<ContestRemoteStore> remoteStoreProvider;

  private final Provider<ContestLocalStore> localStoreProvider;

  private final Provider<ExecutorsModule> schedulersFacadeProvider;

  private final Provider<AppPreferences> preferenceHelperProvider;

  public ContestRepository_Factory(Provider<ContestRemoteStore> remoteStoreProvider,
      Provider<ContestLocalStore> localStoreProvider,
      Provider<ExecutorsModule> schedulersFacadeProvider,
      Provider<AppPreferences> preferenceHelperProvider) {
    this.remoteStoreProvider = remoteStoreProvider;
    this.localStoreProvider = localStoreProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  /**
   * Providers are queried again on each call, so whether two repositories share stores depends
   * entirely on what the providers return.
   */
  @Override
  public ContestRepository get() {
    return newInstance(remoteStoreProvider.get(), localStoreProvider.get(),
        schedulersFacadeProvider.get(), preferenceHelperProvider.get());
  }

  public static ContestRepository_Factory create(Provider<ContestRemoteStore> remoteStoreProvider,
      Provider<ContestLocalStore> localStoreProvider,
      Provider<ExecutorsModule> schedulersFacadeProvider,
      Provider<AppPreferences> preferenceHelperProvider) {
    return new ContestRepository_Factory(remoteStoreProvider, localStoreProvider, schedulersFacadeProvider, preferenceHelperProvider);
  }

  /**
   * Arguments are passed through in the same order the repository constructor declares them.
   */
  public static ContestRepository newInstance(ContestRemoteStore remoteStore,
      ContestLocalStore localStore, ExecutorsModule schedulersFacade,
      AppPreferences preferenceHelper) {
    return new ContestRepository(remoteStore, localStore, schedulersFacade, preferenceHelper);
  }
}
