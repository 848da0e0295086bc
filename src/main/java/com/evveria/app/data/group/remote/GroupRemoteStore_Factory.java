/*
 * Supplies GroupRemoteStore to Dagger by holding one Provider per constructor argument. Each get()
 * call pulls a value from every provider and builds a new store through newInstance, so instances
 * are not cached here. The static create method builds the factory itself from the three
 * providers.
 */
package com.evveria.app.data.group.remote;

import javax.inject.Provider;

import com.google.gson.Gson;

import app.util.ImageHelper;

import dagger.internal.Factory;

public final class GroupRemoteStore_Factory implements Factory<GroupRemoteStore> {
    private final Provider<GroupApi> apiProvider;

    private final Provider<com.google.gson.Gson> gsonProvider;

    private final Provider<ImageHelper> fileUtilsProvider;

    public GroupRemoteStore_Factory(Provider<GroupApi> apiProvider,
            Provider<com.google.gson.Gson> gsonProvider,
            Provider<ImageHelper> fileUtilsProvider) {
        this.apiProvider = apiProvider;
        this.gsonProvider = gsonProvider;
        this.fileUtilsProvider = fileUtilsProvider;
    }

    @Override
    public GroupRemoteStore get() {
        // Providers are read in constructor argument order: api, then gson, then fileUtils.
        return newInstance(apiProvider.get(), gsonProvider.get(), fileUtilsProvider.get());
    }

    public static GroupRemoteStore_Factory create(Provider<GroupApi> apiProvider,
            Provider<com.google.gson.Gson> gsonProvider,
            Provider<ImageHelper> fileUtilsProvider) {
        return new GroupRemoteStore_Factory(apiProvider, gsonProvider, fileUtilsProvider);
    }

    public static GroupRemoteStore newInstance(GroupApi api, com.google.gson.Gson gson,
            ImageHelper fileUtils) {
        return new GroupRemoteStore(api, gson, fileUtils);
    }
}
