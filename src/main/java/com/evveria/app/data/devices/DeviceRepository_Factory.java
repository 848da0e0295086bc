/*
 * Dagger factory that builds a DeviceRepository from three providers. Each get() calls every
 * provider once, in constructor order, and returns a new repository, so no instance is reused
 * here. newInstance lets generated component code call the constructor directly when it already
 * holds the dependencies. create only wraps the providers and does not call them, so no dependency
 * is resolved until get().
 */
package com.evveria.app.data.devices;

import javax.inject.Provider;

import com.evveria.app.data.devices.remote.DevicesRemoteStore;

import app.di3.ExecutorsModule;

import app.util.AppPreferences;

import dagger.internal.Factory;

public final class DeviceRepository_Factory implements Factory<DeviceRepository> {
  private final Provider<DevicesRemoteStore> remoteStoreProvider;

  private final Provider<ExecutorsModule> schedulersFacadeProvider;

  private final Provider<AppPreferences> preferenceHelperProvider;

  public DeviceRepository_Factory(Provider<DevicesRemoteStore> remoteStoreProvider,
                                  Provider<ExecutorsModule> schedulersFacadeProvider,
                                  Provider<AppPreferences> preferenceHelperProvider) {
    this.remoteStoreProvider = remoteStoreProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static DeviceRepository_Factory create(Provider<DevicesRemoteStore> remoteStoreProvider,
                                                Provider<ExecutorsModule> schedulersFacadeProvider,
                                                Provider<AppPreferences> preferenceHelperProvider) {
    return new DeviceRepository_Factory(remoteStoreProvider, schedulersFacadeProvider, preferenceHelperProvider);
  }

  public static DeviceRepository newInstance(DevicesRemoteStore remoteStore,
                                             ExecutorsModule schedulersFacade,
                                             AppPreferences preferenceHelper) {
    return new DeviceRepository(remoteStore, schedulersFacade, preferenceHelper);
  }

  @Override
  public DeviceRepository get() {
    // The providers are called in constructor parameter order: remote store, then the scheduler
    // module, then preferences.
    return newInstance(remoteStoreProvider.get(), schedulersFacadeProvider.get(), preferenceHelperProvider.get());
  }
}
