/*
 * Dagger Factory for CommentsRemoteStore. It keeps three providers, and on each get() it pulls a
 * CommentsApi, a Gson and an ImageHelper and constructs a new store from them. Because the store's
 * constructor null-checks the api and the Gson, a provider that yields null for either makes get()
 * throw NullPointerException.
 */
package com.evveria.app.data.comments.remote;

import javax.inject.Provider;

import com.google.gson.Gson;

import app.util.ImageHelper;

import dagger.internal.Factory;

public final class CommentsRemoteStore_Factory implements Factory<CommentsRemoteStore> {
  private final Provider<CommentsApi> apiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ImageHelper> fileUtilsProvider;

  public CommentsRemoteStore_Factory(Provider<CommentsApi> apiProvider,
      Provider<Gson> gsonProvider, Provider<ImageHelper> fileUtilsProvider) {
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public CommentsRemoteStore get() {
    return newInstance(apiProvider.get(), gsonProvider.get(), fileUtilsProvider.get());
  }

  /**
   * Only wraps the providers; nothing is fetched from them until get() is called.
   */
  public static CommentsRemoteStore_Factory create(Provider<CommentsApi> apiProvider,
      Provider<Gson> gsonProvider, Provider<ImageHelper> fileUtilsProvider) {
    return new CommentsRemoteStore_Factory(apiProvider, gsonProvider, fileUtilsProvider);
  }

  /**
   * Builds a store directly from ready values, with the same null checks as the constructor.
   */
  public static CommentsRemoteStore newInstance(CommentsApi api, Gson gson, ImageHelper fileUtils) {
    return new CommentsRemoteStore(api, gson, fileUtils);
  }
}
