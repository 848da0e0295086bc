package com.evveria.app.data.file.remote;

import bp.u_2;

import com.google.gson.Gson;

import pa.h_2;

import app.util.ImageHelper;

import app.observers.l_2;

public class FileRemoteStore {

    private static final String TAG = "UploadEventFilesService";
    private final Gson gson;
    private final FileApi api;

    private final ImageHelper fileUtils;

    public FileRemoteStore(FileApi api, Gson gson, ImageHelper fileUtils) {
        this.api = h_2.j(api, "api cannot be null");
        this.gson = h_2.j(gson, "gson cannot be null");
        this.fileUtils = fileUtils;
    }

    /**
     * token is passed through unchanged, so callers supply the full header value, as
     * FileRepository does via getTokenHeader.
     */
    public l_2<u_2<Void>> deleteFile(String token, String fileId) {
        return api.deleteFile(token, fileId);
    }
}
