/*
 * Dagger factory that builds a DevicesRemoteStore from a DevicesApi provider and a Gson provider.
 */
package com.evveria.app.data.devices.remote;

import javax.inject.Provider;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class DevicesRemoteStore_Factory implements Factory<DevicesRemoteStore> {
  private final Provider<DevicesApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public DevicesRemoteStore_Factory(Provider<DevicesApi> apiProvider, Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DevicesRemoteStore get() {
    // Each get() resolves both providers again and returns a new store. Whether the api and gson
    // objects are shared depends on how the providers are scoped.
    return newInstance(apiProvider.get(), gsonProvider.get());
  }

  public static DevicesRemoteStore_Factory create(Provider<DevicesApi> apiProvider,
      Provider<Gson> gsonProvider) {
    return new DevicesRemoteStore_Factory(apiProvider, gsonProvider);
  }

  /**
   * Builds the store directly from resolved values, bypassing the providers.
   */
  public static DevicesRemoteStore newInstance(DevicesApi api, Gson gson) {
    return new DevicesRemoteStore(api, gson);
  }
}
