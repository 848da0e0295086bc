/*
 * Builds GroupRepository for Dagger: it keeps one Provider per constructor argument and, on each
 * get(), takes one value from each and passes them in constructor order to newInstance.
 */
package com.evveria.app.data.group;

import javax.inject.Provider;

import com.evveria.app.data.group.local.GroupLocalStore;
import com.evveria.app.data.group.remote.GroupRemoteStore;

import app.di3.ExecutorsModule;

import app.util.AnalyticsHelper;
import app.util.AppPreferences;

import dagger.internal.Factory;

public final class GroupRepository_Factory implements Factory<GroupRepository> {
  /**
   * One provider per repository dependency, read only inside get().
   */
  private final Provider<GroupRemoteStore> remoteStoreProvider;

  private final Provider<GroupLocalStore> localStoreProvider;

  private final Provider<ExecutorsModule> schedulersFacadeProvider;

  private final Provider<AppPreferences> preferenceHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public GroupRepository_Factory(Provider<GroupRemoteStore> remoteStoreProvider,
      Provider<GroupLocalStore> localStoreProvider,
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
  public GroupRepository get() {
    // Each call builds a new repository; whether its dependencies are shared depends on how each
    // provider is scoped.
    return newInstance(remoteStoreProvider.get(), localStoreProvider.get(), schedulersFacadeProvider.get(), preferenceHelperProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public static GroupRepository_Factory create(Provider<GroupRemoteStore> remoteStoreProvider,
      Provider<GroupLocalStore> localStoreProvider,
      Provider<ExecutorsModule> schedulersFacadeProvider,
      Provider<AppPreferences> preferenceHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new GroupRepository_Factory(remoteStoreProvider, localStoreProvider, schedulersFacadeProvider, preferenceHelperProvider, analyticsHelperProvider);
  }

  /**
   * Builds a repository from dependencies that are already resolved; the argument order matches
   * the GroupRepository constructor.
   */
  public static GroupRepository newInstance(GroupRemoteStore remoteStore, GroupLocalStore localStore,
      ExecutorsModule schedulersFacade, AppPreferences preferenceHelper,
      AnalyticsHelper analyticsHelper) {
    return new GroupRepository(remoteStore, localStore, schedulersFacade, preferenceHelper, analyticsHelper);
  }
}
