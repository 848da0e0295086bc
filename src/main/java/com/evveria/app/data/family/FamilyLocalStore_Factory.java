package com.evveria.app.data.family;

import cm.a_2;

import io.realm.RealmConfiguration;

import wk.d_2;

public final class FamilyLocalStore_Factory implements d_2<FamilyLocalStore> {
    private final a_2<RealmConfiguration> configurationProvider;

    private final a_2<RealmConfiguration> configurationGlobalProvider;

    public FamilyLocalStore_Factory(a_2<RealmConfiguration> configurationProvider, a_2<RealmConfiguration> configurationGlobalProvider) {
        this.configurationProvider = configurationProvider;
        this.configurationGlobalProvider = configurationGlobalProvider;
    }

    /**
     * Calls both providers and builds a new FamilyLocalStore on every call; nothing is cached
     * here.
     */
    @Override
    public FamilyLocalStore get() {
        return newInstance(configurationProvider.get(), configurationGlobalProvider.get());
    }

    public static FamilyLocalStore_Factory create(a_2<RealmConfiguration> configurationProvider, a_2<RealmConfiguration> configurationGlobalProvider) {
        return new FamilyLocalStore_Factory(configurationProvider, configurationGlobalProvider);
    }

    /**
     * Both arguments are RealmConfiguration, so a swap still compiles; the first becomes
     * configuration, the second configurationGlobal.
     */
    public static FamilyLocalStore newInstance(RealmConfiguration configuration, RealmConfiguration configurationGlobal) {
        return new FamilyLocalStore(configuration, configurationGlobal);
    }
}
