package com.evveria.app.data.file.local;

import cm.a_2;

import io.realm.RealmConfiguration;

import wk.d_2;

public final class FileLocalStore_Factory implements d_2<FileLocalStore> {
    private final a_2<RealmConfiguration> realmConfigurationProvider;

    public FileLocalStore_Factory(a_2<RealmConfiguration> realmConfigurationProvider) {
        this.realmConfigurationProvider = realmConfigurationProvider;
    }

    /**
     * Each get() reads the provider again and builds a new FileLocalStore; no instance is shared.
     */
    @Override
    public FileLocalStore get() {
        return newInstance(realmConfigurationProvider.get());
    }

    public static FileLocalStore_Factory create(a_2<RealmConfiguration> realmConfigurationProvider) {
        return new FileLocalStore_Factory(realmConfigurationProvider);
    }

    public static FileLocalStore newInstance(RealmConfiguration realmConfiguration) {
        return new FileLocalStore(realmConfiguration);
    }
}
