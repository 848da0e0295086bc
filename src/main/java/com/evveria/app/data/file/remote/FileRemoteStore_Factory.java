package com.evveria.app.data.file.remote;

import cm.a_2;

import com.google.gson.Gson;

import app.util.ImageHelper;

import wk.d_2;

public final class FileRemoteStore_Factory implements d_2<FileRemoteStore> {
    private final a_2<FileApi> apiProvider;

    private final a_2<Gson> gsonProvider;

    private final a_2<ImageHelper> fileUtilsProvider;

    public FileRemoteStore_Factory(a_2<FileApi> apiProvider, a_2<Gson> gsonProvider, a_2<ImageHelper> fileUtilsProvider) {
        this.apiProvider = apiProvider;
        this.gsonProvider = gsonProvider;
        this.fileUtilsProvider = fileUtilsProvider;
    }

    /**
     * Every get() resolves all three providers and builds a new FileRemoteStore.
     */
    @Override
    public FileRemoteStore get() {
        return newInstance(apiProvider.get(), gsonProvider.get(), fileUtilsProvider.get());
    }

    public static FileRemoteStore_Factory create(a_2<FileApi> apiProvider, a_2<Gson> gsonProvider, a_2<ImageHelper> fileUtilsProvider) {
        return new FileRemoteStore_Factory(apiProvider, gsonProvider, fileUtilsProvider);
    }

    /**
     * Argument order follows the FileRemoteStore constructor: api, gson, then fileUtils.
     */
    public static FileRemoteStore newInstance(FileApi api, Gson gson, ImageHelper fileUtils) {
        return new FileRemoteStore(api, gson, fileUtils);
    }
}
