package com.evveria.app.data.document.remote;

import com.evveria.app.data.base.Event;
import com.evveria.app.data.document.model.Document;
import com.evveria.app.data.document.model.DocumentStructured;
import com.evveria.app.data.document.parameters.CommitDocumentParameter;
import com.evveria.app.data.document.parameters.PostParameterUpdateFirtsDocumentStatus;
import com.evveria.app.data.document.response.ResponseCommitDocument;
import com.evveria.app.data.document.response.ResponseStatusDocument;

import ep.Body;
import ep.GET;
import ep.Header;
import ep.Multipart;
import ep.POST;
import ep.Part;
import ep.PartMap;
import ep.Path;
import ep.n_2;

import java.util.List;
import java.util.Map;

import wn.RequestBody;
import wn.MultipartBody;

import app.observers.l_2;

/**
 * Document endpoints. Each call takes the Authorization header value exactly as the caller gives
 * it.
 */
public interface DocumentApi {

	@GET("/api/docstructuring/{id}/events/")
	l_2<List<Event>> getDocumentEvents(@Header("Authorization") String authorization,
											   @Path("id") String id);

	@GET("/api/docstructuring/{id}/")
	l_2<Document> getDocument(@Header("Authorization") String authorization,
									 @Path("id") String id);

	/**
	 * Null parts are left out of the request, so any of these four arguments may be null.
	 */
	@POST("/api/docstructuring/scan/")
	@Multipart
	l_2<Document> uploadDocument(
			@Header("Authorization") String authorization,
			@Part MultipartBody.Part image,
			@Part MultipartBody.Part imageMarked,
			@Part("name") RequestBody name,
			@Part("group_id") RequestBody group);

	/**
	 * Each map key becomes a part name, so only fields set on the builder are sent.
	 */
	@n_2("/api/docstructuring/{id}/")
	@Multipart
	l_2<Document> updateDocument(
			@Header("Authorization") String authorization,
			@Path("id") String id,
			@PartMap Map<String, RequestBody> partMap);

	@POST("/api/docstructuring/doc-status/")
	l_2<ResponseStatusDocument> updateStructuredDocument(
			@Header("Authorization") String authorization,
			@Body PostParameterUpdateFirtsDocumentStatus postParameterUpdateFirtsDocumentStatus);

	@GET("/api/docstructuring/doc-status/")
	l_2<DocumentStructured> getFirstStructuredDocument(@Header("Authorization") String authorization);

	/**
	 * The id fills the path. The body object also holds docId, but that field is flagged to stay
	 * out of the body.
	 */
	@POST("/api/docstructuring/{id}/events/commit/")
	l_2<ResponseCommitDocument> addEventsToGroup(
			@Header("Authorization") String authorization,
			@Path("id") String id,
			@Body CommitDocumentParameter commitDocumentParameter);

}
