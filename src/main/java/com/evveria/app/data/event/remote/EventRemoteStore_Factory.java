/*
 * Supplies EventRemoteStore instances to Dagger through its Factory interface. Each get() call
 * takes a value from all three providers and builds a new store, so nothing is cached here. The
 * static create method wraps the providers, and newInstance lets code build a store directly from
 * plain values.
 */
package com.evveria.app.data.event.remote;

import javax.inject.Provider;

import com.google.gson.Gson;

import app.util.ImageHelper;

import dagger.internal.Factory;

public final class EventRemoteStore_Factory implements Factory<EventRemoteStore> {
  private final Provider<Gson> gsonProvider;
  private final Provider<EventApi> apiProvider;
  private final Provider<ImageHelper> fileUtilsProvider;

  public EventRemoteStore_Factory(Provider<Gson> gsonProvider,
          Provider<EventApi> apiProvider, Provider<ImageHelper> fileUtilsProvider) {
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  public static EventRemoteStore_Factory create(Provider<Gson> gsonProvider,
          Provider<EventApi> apiProvider, Provider<ImageHelper> fileUtilsProvider) {
    return new EventRemoteStore_Factory(
            gsonProvider, apiProvider, fileUtilsProvider);
  }

  public static EventRemoteStore newInstance(Gson gson, EventApi api, ImageHelper fileUtils) {
    return new EventRemoteStore(gson, api, fileUtils);
  }

  /**
   * Arguments follow the constructor order gson, api, fileUtils, and the store's checkNotNull
   * rejects a null gson or api at this point.
   */
  @Override
  public EventRemoteStore get() {
    return newInstance(gsonProvider.get(), apiProvider.get(), fileUtilsProvider.get());
  }
}
