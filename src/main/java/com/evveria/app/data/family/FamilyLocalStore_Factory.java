/*
 * Dagger factory that builds a FamilyLocalStore from two Realm configurations. Each get call pulls
 * a fresh value from both providers and passes them to newInstance in constructor order: the local
 * configuration first, the global one second. The static create wraps the providers, and
 * newInstance lets callers build a store directly without providers.
 */
package com.evveria.app.data.family;

import javax.inject.Provider;

import io.realm.RealmConfiguration;

import dagger.internal.Factory;

public final class FamilyLocalStore_Factory implements Factory<FamilyLocalStore> {
    private final Provider<RealmConfiguration> configurationProvider;

    private final Provider<RealmConfiguration> configurationGlobalProvider;

    public FamilyLocalStore_Factory(Provider<RealmConfiguration> configurationProvider, Provider<RealmConfiguration> configurationGlobalProvider) {
        this.configurationProvider = configurationProvider;
        this.configurationGlobalProvider = configurationGlobalProvider;
    }

    @Override
    public FamilyLocalStore get() {
        // Both arguments share the RealmConfiguration type, so swapping the two providers would
        // still compile while handing the store the wrong configuration for each role.
        return newInstance(configurationProvider.get(), configurationGlobalProvider.get());
    }

    public static FamilyLocalStore_Factory create(Provider<RealmConfiguration> configurationProvider, Provider<RealmConfiguration> configurationGlobalProvider) {
        return new FamilyLocalStore_Factory(configurationProvider, configurationGlobalProvider);
    }

    public static FamilyLocalStore newInstance(RealmConfiguration configuration, RealmConfiguration configurationGlobal) {
        return new FamilyLocalStore(configuration, configurationGlobal);
    }
}
