/*
 * Retrofit interface for the comment endpoints. Every method takes an Authorization header value,
 * which is sent unchanged, and returns an Observable for the server's reply.
 */
package com.evveria.app.data.comments.remote;

import retrofit2.Response;

import com.evveria.app.data.base.Comment;
import com.evveria.app.data.comments.params.PostParameterComment;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.PartMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import io.reactivex.Observable;

public interface CommentsApi {
  /**
   * The event argument is sent as the event_id query parameter.
   */
  @GET("/api/comments/")
  Observable<List<Comment>> getComments(@Header("Authorization") final String authorization,
      @Query("event_id") String event);

  @POST("/api/comments/")
  Observable<Comment> createComment(@Header("Authorization") final String authorization,
      @Body PostParameterComment postParameters);

  /**
   * Wrapping the reply in Response<Void> hands back the status and headers with no body to parse,
   * and a non-2xx status arrives as a Response rather than an error.
   */
  @DELETE("/api/comments/{id}/")
  Observable<Response<Void>> deleteComment(
      @Header("Authorization") final String authorization,
      @Path("id") String id);

  /**
   * Multipart PATCH: each map entry becomes a part named by its key, and the comment id fills {id}
   * in the path.
   */
  @Multipart
  @PATCH("/api/comments/{id}/")
  Observable<Comment> updateComment(@Header("Authorization") final String authorization,
      @Path("id") String id, @PartMap() Map<String, RequestBody> partMap);
}
