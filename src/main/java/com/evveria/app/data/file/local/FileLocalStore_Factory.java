/*
 * Dagger factory that builds a FileLocalStore from one provided Realm configuration. Each get call
 * asks the provider again and builds a new store. create wraps the provider, and newInstance
 * builds a store from a ready configuration.
 */
package com.evveria.app.data.file.local;

import javax.inject.Provider;

import io.realm.RealmConfiguration;

import dagger.internal.Factory;

public final class FileLocalStore_Factory implements Factory<FileLocalStore> {
    private final Provider<RealmConfiguration> realmConfigurationProvider;

    public FileLocalStore_Factory(Provider<RealmConfiguration> realmConfigurationProvider) {
        this.realmConfigurationProvider = realmConfigurationProvider;
    }

    @Override
    public FileLocalStore get() {
        // A null configuration from the provider makes the FileLocalStore constructor throw at
        // this point.
        return newInstance(realmConfigurationProvider.get());
    }

    public static FileLocalStore_Factory create(Provider<RealmConfiguration> realmConfigurationProvider) {
        return new FileLocalStore_Factory(realmConfigurationProvider);
    }

    public static FileLocalStore newInstance(RealmConfiguration realmConfiguration) {
        return new FileLocalStore(realmConfiguration);
    }
}
