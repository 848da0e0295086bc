/*
 * Dagger factory that builds a DocumentLocalStore from a provided RealmConfiguration. It sits in
 * the store's package because the store's constructor is package-private.
 */
package com.evveria.app.data.document.local;

import javax.inject.Provider;

import io.realm.RealmConfiguration;

import dagger.internal.Factory;

public final class DocumentLocalStore_Factory implements Factory<DocumentLocalStore> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DocumentLocalStore_Factory(Provider<RealmConfiguration> realmConfigurationProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public DocumentLocalStore get() {
    // Asks the provider for a configuration on every call, so each get() returns a new store
    // instance.
    return newInstance(realmConfigurationProvider.get());
  }

  public static DocumentLocalStore_Factory create(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new DocumentLocalStore_Factory(realmConfigurationProvider);
  }

  public static DocumentLocalStore newInstance(RealmConfiguration realmConfiguration) {
    return new DocumentLocalStore(realmConfiguration);
  }
}
