/*
 * Dagger Factory that builds a CommentsLocalStore from a provided RealmConfiguration. Each get()
 * call asks the provider for a configuration and returns a new store.
 */
package com.evveria.app.data.comments.local;

import javax.inject.Provider;

import io.realm.RealmConfiguration;

import dagger.internal.Factory;

public final class CommentsLocalStore_Factory implements Factory<CommentsLocalStore> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public CommentsLocalStore_Factory(Provider<RealmConfiguration> realmConfigurationProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public CommentsLocalStore get() {
    return newInstance(realmConfigurationProvider.get());
  }

  /**
   * Only wraps the provider; no configuration is requested until get() runs.
   */
  public static CommentsLocalStore_Factory create(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new CommentsLocalStore_Factory(realmConfigurationProvider);
  }

  /**
   * Builds a store straight from a ready configuration, skipping the provider.
   */
  public static CommentsLocalStore newInstance(RealmConfiguration realm) {
    return new CommentsLocalStore(realm);
  }
}
