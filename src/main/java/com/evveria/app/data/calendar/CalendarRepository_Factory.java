/*
 * Dagger factory that builds a CalendarRepository from three providers. get resolves each provider
 * anew and passes the values, in constructor order, to newInstance.
 */
package com.evveria.app.data.calendar;

import javax.inject.Provider;

import com.evveria.app.data.calendar.remote.CalendarRemoteStore;

import app.di3.ExecutorsModule;

import app.util.AppPreferences;

import dagger.internal.Factory;

public final class CalendarRepository_Factory implements Factory<CalendarRepository> {
  private final Provider<CalendarRemoteStore> remoteStoreProvider;

  private final Provider<ExecutorsModule> schedulersFacadeProvider;

  private final Provider<AppPreferences> preferenceHelperProvider;

  public CalendarRepository_Factory(
      Provider<CalendarRemoteStore> remoteStoreProvider,
      Provider<ExecutorsModule> schedulersFacadeProvider,
      Provider<AppPreferences> preferenceHelperProvider) {
    this.remoteStoreProvider = remoteStoreProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public CalendarRepository get() {
    // Every provider is queried again on each get, and newInstance always constructs a new
    // repository. Whether the dependencies are shared therefore depends on the providers' own
    // scoping.
    return newInstance(remoteStoreProvider.get(), schedulersFacadeProvider.get(), preferenceHelperProvider.get());
  }

  public static CalendarRepository_Factory create(
      Provider<CalendarRemoteStore> remoteStoreProvider,
      Provider<ExecutorsModule> schedulersFacadeProvider,
      Provider<AppPreferences> preferenceHelperProvider) {
    // create only stores the providers, and nothing is resolved until get is called.
    return new CalendarRepository_Factory(remoteStoreProvider, schedulersFacadeProvider, preferenceHelperProvider);
  }

  public static CalendarRepository newInstance(CalendarRemoteStore remoteStore,
      ExecutorsModule schedulersFacade, AppPreferences preferenceHelper) {
    // newInstance bypasses providers for callers that already hold the three dependencies.
    return new CalendarRepository(remoteStore, schedulersFacade, preferenceHelper);
  }
}
