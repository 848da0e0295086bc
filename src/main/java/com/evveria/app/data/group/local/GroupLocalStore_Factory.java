/*
 * Dagger factory that builds a GroupLocalStore from a RealmConfiguration supplied by a Provider;
 * create and newInstance are static entry points for the same construction.
 */
package com.evveria.app.data.group.local;

import javax.inject.Provider;

import io.realm.RealmConfiguration;

import dagger.internal.Factory;

public final class GroupLocalStore_Factory implements Factory<GroupLocalStore> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public GroupLocalStore_Factory(Provider<RealmConfiguration> realmConfigurationProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public GroupLocalStore get() {
    // Asks the provider for a configuration on every call, so each get() returns a new store.
    return newInstance(realmConfigurationProvider.get());
  }

  public static GroupLocalStore_Factory create(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new GroupLocalStore_Factory(realmConfigurationProvider);
  }

  public static GroupLocalStore newInstance(RealmConfiguration realmConfiguration) {
    return new GroupLocalStore(realmConfiguration);
  }
}
