/*
 * Dagger factory for ContestRemoteStore. Each get() asks both providers for fresh values and
 * builds a new store, so any scoping depends on the providers.
 */
package com.evveria.app.data.contest.remote;

import javax.inject.Provider;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class ContestRemoteStore_Factory implements Factory<ContestRemoteStore> {
  private final Provider<ContestApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public ContestRemoteStore_Factory(Provider<ContestApi> apiProvider,
                                    Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ContestRemoteStore_Factory create(Provider<ContestApi> apiProvider,
                                                  Provider<Gson> gsonProvider) {
    return new ContestRemoteStore_Factory(apiProvider, gsonProvider);
  }

  /**
   * Static constructor path used by generated code; the store's checkNotNull rejects null
   * arguments.
   */
  public static ContestRemoteStore newInstance(ContestApi api, Gson gson) {
    return new ContestRemoteStore(api, gson);
  }

  @Override
  public ContestRemoteStore get() {
    // The ContestApi and Gson providers are queried in constructor parameter order.
    return newInstance(apiProvider.get(), gsonProvider.get());
  }
}
