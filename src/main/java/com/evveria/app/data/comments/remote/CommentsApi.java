package com.evveria.app.data.comments.remote;

import responses.ApiResponse;

import com.evveria.app.data.base.Comment;
import com.evveria.app.data.comments.params.PostParameterComment;

import annotations.Body;
import annotations.DELETE;
import annotations.GET;
import annotations.Header;
import annotations.Multipart;
import annotations.PATCH;
import annotations.PartMap;
import annotations.POST;
import annotations.Path;
import annotations.Query;

import java.util.List;
import java.util.Map;

import http.RequestBody;

import app.observers.Observable;

/**
 * Each call sends the given string unchanged as the Authorization header.
 */
public interface CommentsApi {
  @GET("/api/comments/")
  Observable<List<Comment>> getComments(@Header("Authorization") final String authorization,
      @Query("event_id") String event);

  @POST("/api/comments/")
  Observable<Comment> createComment(@Header("Authorization") final String authorization,
      @Body PostParameterComment postParameters);

  /**
   * Returns ApiResponse<Void> so callers can read the status without a body.
   */
  @DELETE("/api/comments/{id}/")
  Observable<ApiResponse<Void>> deleteComment(
      @Header("Authorization") final String authorization,
      @Path("id") String id);

  /**
   * Multipart PATCH: only the parts in partMap are sent, which is why PathParameterComment drops
   * empty fields.
   */
  @Multipart
  @PATCH("/api/comments/{id}/")
  Observable<Comment> updateComment(@Header("Authorization") final String authorization,
      @Path("id") String id, @PartMap() Map<String, RequestBody> partMap);
}
