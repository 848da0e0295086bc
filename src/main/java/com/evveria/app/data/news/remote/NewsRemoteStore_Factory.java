/*
 * Dagger factory for NewsRemoteStore. It holds providers for NewsApi and Gson, and each get()
 * takes one instance from each and calls the constructor, which null-checks both.
 */
package com.evveria.app.data.news.remote;

import javax.inject.Provider;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class NewsRemoteStore_Factory implements Factory<NewsRemoteStore> {
  private final Provider<NewsApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  public NewsRemoteStore_Factory(Provider<NewsApi> apiProvider, Provider<Gson> gsonProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NewsRemoteStore get() {
    return newInstance(apiProvider.get(), gsonProvider.get());
  }

  public static NewsRemoteStore_Factory create(Provider<NewsApi> apiProvider,
      Provider<Gson> gsonProvider) {
    return new NewsRemoteStore_Factory(apiProvider, gsonProvider);
  }

  /**
   * Builds a store from instances already at hand, with no providers involved.
   */
  public static NewsRemoteStore newInstance(NewsApi api, Gson gson) {
    return new NewsRemoteStore(api, gson);
  }
}
