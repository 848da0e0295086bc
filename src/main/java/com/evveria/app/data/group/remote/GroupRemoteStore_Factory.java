package com.evveria.app.data.group.remote;

import cm.a_2;

import com.google.gson.Gson;

import app.util.ImageHelper;

import wk.d_2;

/**
 * Builds a GroupRemoteStore from three providers.
 */
public final class GroupRemoteStore_Factory implements d_2<GroupRemoteStore> {
    private final a_2<GroupApi> apiProvider;

    private final a_2<com.google.gson.Gson> gsonProvider;

    private final a_2<ImageHelper> fileUtilsProvider;

    public GroupRemoteStore_Factory(a_2<GroupApi> apiProvider,
            a_2<com.google.gson.Gson> gsonProvider,
            a_2<ImageHelper> fileUtilsProvider) {
        this.apiProvider = apiProvider;
        this.gsonProvider = gsonProvider;
        this.fileUtilsProvider = fileUtilsProvider;
    }

    /**
     * Calls each provider's get() on every call and returns a new GroupRemoteStore each time.
     */
    @Override
    public GroupRemoteStore get() {
        return newInstance(apiProvider.get(), gsonProvider.get(), fileUtilsProvider.get());
    }

    public static GroupRemoteStore_Factory create(a_2<GroupApi> apiProvider,
            a_2<com.google.gson.Gson> gsonProvider,
            a_2<ImageHelper> fileUtilsProvider) {
        return new GroupRemoteStore_Factory(apiProvider, gsonProvider, fileUtilsProvider);
    }

    /**
     * Takes the dependencies directly, so a store can be built without going through providers.
     */
    public static GroupRemoteStore newInstance(GroupApi api, com.google.gson.Gson gson,
            ImageHelper fileUtils) {
        return new GroupRemoteStore(api, gson, fileUtils);
    }
}
