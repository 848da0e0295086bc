/*
 * Turns the parameter objects into calls on DocumentApi. Each method takes ids out for path
 * segments, passes bodies through, and returns the API's Observable without subscribing. The
 * caller supplies the authorization value on every call, and no state is kept beyond the injected
 * API. Scan uploads are the only place where parameters are reshaped: they become multipart parts,
 * built only for values that are not empty.
 */
package com.evveria.app.data.document.remote;

import android.text.TextUtils;

import com.evveria.app.data.RemoteStoreMultiPart;
import com.evveria.app.data.base.Event;
import com.evveria.app.data.document.model.Document;
import com.evveria.app.data.document.model.DocumentStructured;
import com.evveria.app.data.document.parameters.CommitDocumentParameter;
import com.evveria.app.data.document.parameters.DocumentParameters;
import com.evveria.app.data.document.parameters.GetParameterDocument;
import com.evveria.app.data.document.parameters.GetParameterDocumentEvents;
import com.evveria.app.data.document.parameters.PathParameterDocument;
import com.evveria.app.data.document.parameters.PostParameterSendDocumentScan;
import com.evveria.app.data.document.parameters.PostParameterUpdateFirtsDocumentStatus;
import com.evveria.app.data.document.response.ResponseCommitDocument;
import com.evveria.app.data.document.response.ResponseStatusDocument;

import java.util.List;

import com.google.common.base.Preconditions;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import io.reactivex.Observable;

public class DocumentRemoteStore extends RemoteStoreMultiPart {

	private static final String TAG = "UploadEventFilesService";
	private final DocumentApi api;


	/**
	 * Package-private, so instances come from the injection factory. A null api fails here with
	 * NullPointerException instead of on the first request.
	 */
	DocumentRemoteStore(DocumentApi api) {
		this.api = Preconditions.checkNotNull(api, "api cannot be null");
	}

	/**
	 * The id read from the parameter becomes the {id} path segment of the events URL.
	 */
	public Observable<List<Event>> getDocumentEvents(String authorization, GetParameterDocumentEvents getParameterDocumentEvents) {
		return api.getDocumentEvents(authorization, getParameterDocumentEvents.getIdDocument());
	}

	public Observable<DocumentStructured> getFirstStructuredDocument(String authorization) {
		return api.getFirstStructuredDocument(authorization);
	}

	/**
	 * Example: a scan built with only file and name sends part1 and part3, while the marked-file
	 * and group parts stay null. TextUtils.isEmpty treats both null and "" as empty.
	 */
	public Observable<Document> sendDocumentScan(String authorization, PostParameterSendDocumentScan postParameterSendDocumentScan) {
		// Parts left null are omitted from the multipart request
		MultipartBody.Part part1 = null;
		MultipartBody.Part part2 = null;
		RequestBody part3 = null;
		RequestBody part4 = null;
		// The file string and its form field name go to the inherited helper, which returns the
		// file part.
		if (!TextUtils.isEmpty(postParameterSendDocumentScan.getFile()))
			part1 = getMultipartBody(postParameterSendDocumentScan.getFile(), DocumentParameters.SendScanFields.FILE);
		if (!TextUtils.isEmpty(postParameterSendDocumentScan.getFileMarked()))
			part2 = getMultipartBody(postParameterSendDocumentScan.getFileMarked(), DocumentParameters.SendScanFields.FILE_MARKED);
		// The value cannot be null here, so String.valueOf returns it unchanged.
		if (!TextUtils.isEmpty(postParameterSendDocumentScan.getName()))
			part3 = RequestBody.create(MediaType.parse(DocumentParameters.SendScanFields.NAME), String.valueOf(postParameterSendDocumentScan.getName()));
		if (!TextUtils.isEmpty(postParameterSendDocumentScan.getGroupId()))
			part4 = RequestBody.create(MediaType.parse(DocumentParameters.SendScanFields.GROUP), String.valueOf(postParameterSendDocumentScan.getGroupId()));
		return api.uploadDocument(authorization,
				part1,
				part2,
				part3,
				part4);
	}

	/**
	 * The id and the part map both come from the built parameter, and the map is passed without
	 * copying.
	 */
	public Observable<Document> updateDocument(String authorization, PathParameterDocument pathParameterDocument) {
		return api.updateDocument(authorization, pathParameterDocument.getDocumentId(), pathParameterDocument.getPartMaps());
	}

	public Observable<ResponseStatusDocument> updateStructuredDocument(String authorization, PostParameterUpdateFirtsDocumentStatus postParameterUpdateFirtsDocumentStatus) {
		return api.updateStructuredDocument(authorization, postParameterUpdateFirtsDocumentStatus);
	}

	public Observable<Document> getDocument(String authorization, GetParameterDocument getParameterDocument) {
		return api.getDocument(authorization, getParameterDocument.getIdDocument());
	}

	/**
	 * The same object supplies the {id} path through docId and is sent as the JSON body.
	 */
	public Observable<ResponseCommitDocument> commitEventsToGroup(String authorization, CommitDocumentParameter commitDocumentParameter) {

		return api.addEventsToGroup(authorization, commitDocumentParameter.getDocId(),commitDocumentParameter);
	}
}
