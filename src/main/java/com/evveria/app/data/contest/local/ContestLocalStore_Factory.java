/*
 * Dagger factory that builds a new ContestLocalStore on every get() from whatever
 * RealmConfiguration the provider returns at that moment; it keeps no instance of its own.
 */
package com.evveria.app.data.contest.local;

import javax.inject.Provider;

import io.realm.RealmConfiguration;

import dagger.internal.Factory;

public final class ContestLocalStore_Factory implements Factory<ContestLocalStore> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public ContestLocalStore_Factory(Provider<RealmConfiguration> realmConfigurationProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  public static ContestLocalStore_Factory create(Provider<RealmConfiguration> realmConfigurationProvider) {
    return new ContestLocalStore_Factory(realmConfigurationProvider);
  }

  /**
   * Static entry point so generated component code can construct the store directly, without a
   * factory instance.
   */
  public static ContestLocalStore newInstance(RealmConfiguration realmConfiguration) {
    return new ContestLocalStore(realmConfiguration);
  }

  @Override
  public ContestLocalStore get() {
    return newInstance(realmConfigurationProvider.get());
  }
}
