package com.evveria.app.data.group.local;

import cm.a_2;

import io.realm.RealmConfiguration;

import wk.d_2;

public final class GroupLocalStore_Factory implements d_2<GroupLocalStore> {
  private final a_2<RealmConfiguration> realmConfigurationProvider;

  public GroupLocalStore_Factory(a_2<RealmConfiguration> realmConfigurationProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public GroupLocalStore get() {
    // Each get() reads the provider again and builds a new store; no instance is cached in this
    // factory.
    return newInstance(realmConfigurationProvider.get());
  }

  public static GroupLocalStore_Factory create(
      a_2<RealmConfiguration> realmConfigurationProvider) {
    return new GroupLocalStore_Factory(realmConfigurationProvider);
  }

  public static GroupLocalStore newInstance(RealmConfiguration realmConfiguration) {
    return new GroupLocalStore(realmConfiguration);
  }
}
