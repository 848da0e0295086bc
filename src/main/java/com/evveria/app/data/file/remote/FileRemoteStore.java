/*
 * Thin remote layer that forwards a file delete, together with the caller's token, to the Retrofit
 * FileApi.
 */
package com.evveria.app.data.file.remote;

import retrofit2.Response;

import com.google.gson.Gson;

import com.google.common.base.Preconditions;

import app.util.ImageHelper;

import io.reactivex.Observable;

public class FileRemoteStore {

    private static final String TAG = "UploadEventFilesService";
    private final Gson gson;
    private final FileApi api;

    private final ImageHelper fileUtils;

    public FileRemoteStore(FileApi api, Gson gson, ImageHelper fileUtils) {
        // A null api or gson fails here with the given message. The image helper is stored without
        // any check.
        this.api = Preconditions.checkNotNull(api, "api cannot be null");
        this.gson = Preconditions.checkNotNull(gson, "gson cannot be null");
        this.fileUtils = fileUtils;
    }

    public Observable<Response<Void>> deleteFile(String token, String fileId) {
        // Returns the API observable unchanged; no scheduler, retry or error mapping is added at
        // this level.
        return api.deleteFile(token, fileId);
    }
}
