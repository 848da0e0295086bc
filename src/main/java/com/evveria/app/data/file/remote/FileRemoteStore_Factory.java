/*
 * Dagger factory for FileRemoteStore. Each get call asks the API, Gson and image helper providers
 * for fresh values and passes them to newInstance in that order. create only stores the providers,
 * so nothing is resolved until the first get.
 */
package com.evveria.app.data.file.remote;

import javax.inject.Provider;

import com.google.gson.Gson;

import app.util.ImageHelper;

import dagger.internal.Factory;

public final class FileRemoteStore_Factory implements Factory<FileRemoteStore> {
    private final Provider<FileApi> apiProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<ImageHelper> fileUtilsProvider;

    public FileRemoteStore_Factory(Provider<FileApi> apiProvider, Provider<Gson> gsonProvider, Provider<ImageHelper> fileUtilsProvider) {
        this.apiProvider = apiProvider;
        this.gsonProvider = gsonProvider;
        this.fileUtilsProvider = fileUtilsProvider;
    }

    @Override
    public FileRemoteStore get() {
        // A null api or gson from its provider makes the FileRemoteStore constructor throw here. A
        // null image helper is accepted.
        return newInstance(apiProvider.get(), gsonProvider.get(), fileUtilsProvider.get());
    }

    public static FileRemoteStore_Factory create(Provider<FileApi> apiProvider, Provider<Gson> gsonProvider, Provider<ImageHelper> fileUtilsProvider) {
        return new FileRemoteStore_Factory(apiProvider, gsonProvider, fileUtilsProvider);
    }

    public static FileRemoteStore newInstance(FileApi api, Gson gson, ImageHelper fileUtils) {
        return new FileRemoteStore(api, gson, fileUtils);
    }
}
