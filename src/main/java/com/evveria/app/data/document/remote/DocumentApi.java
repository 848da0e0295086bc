/*
 * Declares the Retrofit endpoints for documents: fetching a document or its events, uploading a
 * scan, patching a document, reading and setting the document status, and committing events. Each
 * call takes the Authorization header value from the caller and returns an RxJava Observable. Each
 * {id} placeholder is filled from the matching @Path argument.
 */
package com.evveria.app.data.document.remote;

import com.evveria.app.data.base.Event;
import com.evveria.app.data.document.model.Document;
import com.evveria.app.data.document.model.DocumentStructured;
import com.evveria.app.data.document.parameters.CommitDocumentParameter;
import com.evveria.app.data.document.parameters.PostParameterUpdateFirtsDocumentStatus;
import com.evveria.app.data.document.response.ResponseCommitDocument;
import com.evveria.app.data.document.response.ResponseStatusDocument;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.PATCH;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import io.reactivex.Observable;

public interface DocumentApi {

	@GET("/api/docstructuring/{id}/events/")
	Observable<List<Event>> getDocumentEvents(@Header("Authorization") String authorization,
											   @Path("id") String id);

	@GET("/api/docstructuring/{id}/")
	Observable<Document> getDocument(@Header("Authorization") String authorization,
									 @Path("id") String id);

	/**
	 * Multipart upload with two file parts and two text parts. The file parts carry their own
	 * field names, while name and group_id are fixed here.
	 */
	@POST("/api/docstructuring/scan/")
	@Multipart
	Observable<Document> uploadDocument(
			@Header("Authorization") String authorization,
			@Part MultipartBody.Part image,
			@Part MultipartBody.Part imageMarked,
			@Part("name") RequestBody name,
			@Part("group_id") RequestBody group);

	/**
	 * Sends each map entry as a form field named by its key, so the request carries only the
	 * fields added on the builder.
	 */
	@PATCH("/api/docstructuring/{id}/")
	@Multipart
	Observable<Document> updateDocument(
			@Header("Authorization") String authorization,
			@Path("id") String id,
			@PartMap Map<String, RequestBody> partMap);

	@POST("/api/docstructuring/doc-status/")
	Observable<ResponseStatusDocument> updateStructuredDocument(
			@Header("Authorization") String authorization,
			@Body PostParameterUpdateFirtsDocumentStatus postParameterUpdateFirtsDocumentStatus);

	@GET("/api/docstructuring/doc-status/")
	Observable<DocumentStructured> getFirstStructuredDocument(@Header("Authorization") String authorization);

	@POST("/api/docstructuring/{id}/events/commit/")
	Observable<ResponseCommitDocument> addEventsToGroup(
			@Header("Authorization") String authorization,
			@Path("id") String id,
			@Body CommitDocumentParameter commitDocumentParameter);

}
