/*
 * Thin layer over CommentsApi that forwards each call with its authorization value unchanged. Only
 * updateComment reshapes its argument, splitting a PathParameterComment into the path id and the
 * multipart part map. The Observables returned come straight from the API interface, so any
 * scheduling is left to callers.
 */
package com.evveria.app.data.comments.remote;

import retrofit2.Response;

import com.google.gson.Gson;
import com.evveria.app.data.base.Comment;
import com.evveria.app.data.comments.params.PathParameterComment;
import com.evveria.app.data.comments.params.PostParameterComment;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Path;

import java.util.List;

import com.google.common.base.Preconditions;

import app.util.ImageHelper;

import io.reactivex.Observable;

public class CommentsRemoteStore {

    private static final String TAG = "UploadEventFilesService";

    private final CommentsApi api;

    private final Gson gson;

    private final ImageHelper fileUtils;

    /**
     * api and gson must be non-null, or NullPointerException is thrown here; fileUtils is stored
     * without a check.
     */
    public CommentsRemoteStore(CommentsApi api, Gson gson, ImageHelper fileUtils) {
        this.api = Preconditions.checkNotNull(api, "api cannot be null");
        this.gson = Preconditions.checkNotNull(gson, "gson cannot be null");
        this.fileUtils = fileUtils;
    }

    public Observable<Comment> createComment(@Header("Authorization") final String authorization,
                                             @Body PostParameterComment postParameters) {
        return api.createComment(authorization, postParameters);
    }

    public Observable<Response<Void>> deleteComment(
            @Header("Authorization") final String authorization,
            @Path("id") String comment) {
        return api.deleteComment(authorization, comment);

    }

    public Observable<List<Comment>> getComments(String header, String event) {
        return api.getComments(header, event);
    }

    public Observable<Comment> updateComment(@Header("Authorization") final String authorization,
                                             final PathParameterComment update) {
        // For example, an update built with id "7" and text "hi" becomes PATCH /api/comments/7/
        // with one part named "text". Retrofit rejects a null path value, so the id must be set.
        return api.updateComment(authorization, update.getId(), update.getParams());
    }
}
