/*
 * Implements DocumentDataSource by pairing a remote store with a local store. Every remote call
 * takes the Authorization value from AppPreferences.getTokenHeader(). Calls that return a Document
 * or a DocumentStructured pass the server result through the local store's save method before it
 * reaches the subscriber. obtainDocument and updateStructuredDocument read the local store first,
 * so they rely on data saved by earlier fetches.
 */
package com.evveria.app.data.document;

import com.evveria.app.data.base.Event;
import com.evveria.app.data.base.Optional;
import com.evveria.app.data.document.local.DocumentLocalStore;
import com.evveria.app.data.document.model.Document;
import com.evveria.app.data.document.model.DocumentStructured;
import com.evveria.app.data.document.parameters.CommitDocumentParameter;
import com.evveria.app.data.document.parameters.GetParameterDocument;
import com.evveria.app.data.document.parameters.GetParameterDocumentEvents;
import com.evveria.app.data.document.parameters.PathParameterDocument;
import com.evveria.app.data.document.parameters.PostParameterSendDocumentScan;
import com.evveria.app.data.document.parameters.PostParameterUpdateFirtsDocumentStatus;
import com.evveria.app.data.document.remote.DocumentRemoteStore;
import com.evveria.app.data.document.response.ResponseCommitDocument;
import com.evveria.app.data.document.response.ResponseStatusDocument;

import app.di3.ExecutorsModule;

import java.util.List;

import app.util.AnalyticsHelper;
import app.util.AppPreferences;

import io.reactivex.Observable;

public class DocumentDataRepository implements DocumentDataSource {
    private final DocumentRemoteStore remoteStore;
    private final DocumentLocalStore localStore;
    private final ExecutorsModule schedulersFacade;
    private final AppPreferences preferenceHelper;

    private final AnalyticsHelper analyticsHelper;

    public DocumentDataRepository(DocumentRemoteStore remoteStore, DocumentLocalStore localStore, ExecutorsModule schedulersFacade, AppPreferences preferenceHelper, AnalyticsHelper analyticsHelper) {
        this.remoteStore = remoteStore;
        this.localStore = localStore;
        this.schedulersFacade = schedulersFacade;
        this.preferenceHelper = preferenceHelper;
        this.analyticsHelper = analyticsHelper;
    }

    @Override
    public Observable<ResponseCommitDocument> commitEventsToGroup(CommitDocumentParameter parameter) {
        // The token header is read when this method is called, not when the Observable is
        // subscribed. The commit result is not stored locally.
        return remoteStore.commitEventsToGroup(preferenceHelper.getTokenHeader(), parameter);
    }

    @Override
    public Observable<Optional<DocumentStructured>> fetchFirstStructuredDocument() {
        // Reads local storage only, with no network call. The Optional is empty when no structured
        // document has been saved.
        return localStore.fetchFirstStructuredDocument();
    }

    @Override
    public Observable<Document> getDocument(GetParameterDocument parameter) {
        // flatMap emits what saveDocument's Observable emits, so subscribers get the saved result,
        // and an error from saving reaches them as an error.
        return remoteStore.getDocument(preferenceHelper.getTokenHeader(), parameter)
                .flatMap(localStore::saveDocument);
    }

    @Override
    public Observable<List<Event>> getDocumentEvents(GetParameterDocumentEvents parameters) {
        // Event lists come straight from the server and are not saved.
        return remoteStore.getDocumentEvents(preferenceHelper.getTokenHeader(), parameters);
    }

    @Override
    public Observable<DocumentStructured> getFirstStructuredDocument() {
        // Saving the server result here is what later feeds fetchFirstStructuredDocument and
        // updateStructuredDocument.
        return remoteStore.getFirstStructuredDocument(
                preferenceHelper.getTokenHeader()).
                flatMap(localStore::saveFirstStructuredDocument);
    }

    @Override
    public Observable<Document> obtainDocument(GetParameterDocument parameter) {
        // Use the cached document if present, otherwise fetch and cache it
        return localStore.getDocument(parameter.getIdDocument())
                .flatMap(optionalDocument -> {
                    // An empty Optional means no local copy for this id. The server result is then
                    // saved, so a later call for the same id can be served locally.
                    if (optionalDocument.isEmpty()) {
                        return remoteStore.getDocument(preferenceHelper.getTokenHeader(), parameter)
                                .flatMap(localStore::saveDocument);
                    } else {
                        // A local hit returns without contacting the server, so it may be older
                        // than the server's copy.
                        return Observable.just(optionalDocument.get());
                    }
                });
    }

    @Override
    public Observable<Document> sendDocumentScan(PostParameterSendDocumentScan parameter) {
        // Same fetch-then-save path as getDocument, with the scan result as the document saved.
        return remoteStore.sendDocumentScan(preferenceHelper.getTokenHeader(), parameter)
                .flatMap(localStore::saveDocument);
    }

    @Override
    public Observable<Document> updateDocument(PathParameterDocument parameter) {
        // Same fetch-then-save path as getDocument.
        return remoteStore.updateDocument(preferenceHelper.getTokenHeader(), parameter)
                .flatMap(localStore::saveDocument);
    }

    @Override
    public Observable<ResponseStatusDocument> updateStructuredDocument(PostParameterUpdateFirtsDocumentStatus parameter) {
        // The document id comes from local storage, so getFirstStructuredDocument must have saved
        // a structured document before this call.
        return localStore.fetchFirstStructuredDocument().flatMap(
                optionalStructured -> {
                    // This sets the id on the caller's parameter object itself, so the caller's
                    // instance still carries the id after the request.
                    parameter.setDocId(optionalStructured.get().getId());
                    return remoteStore.updateStructuredDocument(preferenceHelper.getTokenHeader(), parameter);
                }
        );
    }

}
