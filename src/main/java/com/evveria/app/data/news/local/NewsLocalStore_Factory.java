/*
 * Supplies NewsLocalStore to Dagger: get() pulls a RealmConfiguration from its provider on every
 * call and builds a new store, while newInstance() takes the configuration directly.
 */
package com.evveria.app.data.news.local;

import javax.inject.Provider;

import io.realm.RealmConfiguration;

import dagger.internal.Factory;

public final class NewsLocalStore_Factory implements Factory<NewsLocalStore> {
  private final Provider<RealmConfiguration> configurationProvider;

  public NewsLocalStore_Factory(Provider<RealmConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public NewsLocalStore get() {
    return newInstance(configurationProvider.get());
  }

  /**
   * Static entry point that wraps a provider in a new factory.
   */
  public static NewsLocalStore_Factory create(
      Provider<RealmConfiguration> configurationProvider) {
    return new NewsLocalStore_Factory(configurationProvider);
  }

  public static NewsLocalStore newInstance(RealmConfiguration configuration) {
    return new NewsLocalStore(configuration);
  }
}
