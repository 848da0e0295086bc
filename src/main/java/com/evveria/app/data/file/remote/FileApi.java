/*
 * Retrofit declaration of a DELETE call on the path /api/files/{id}/. Wrapping the body in
 * Response keeps HTTP error statuses inside the stream instead of raising them as errors.
 */
package com.evveria.app.data.file.remote;

import retrofit2.Response;

import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Path;

import io.reactivex.Observable;

public interface FileApi {

    @DELETE("/api/files/{id}/")
    Observable<Response<Void>> deleteFile(@Header("Authorization") String token,
                              @Path("id") String fileID);
}
