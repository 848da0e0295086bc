/*
 * Contract for document data access, returning RxJava Observables for commits, document fetches,
 * scans, updates and event lists. In DocumentDataRepository, methods that fetch documents also
 * save them locally.
 */
package com.evveria.app.data.document;

import com.evveria.app.data.base.Event;
import com.evveria.app.data.base.Optional;
import com.evveria.app.data.document.model.Document;
import com.evveria.app.data.document.model.DocumentStructured;
import com.evveria.app.data.document.parameters.CommitDocumentParameter;
import com.evveria.app.data.document.parameters.GetParameterDocument;
import com.evveria.app.data.document.parameters.GetParameterDocumentEvents;
import com.evveria.app.data.document.parameters.PathParameterDocument;
import com.evveria.app.data.document.parameters.PostParameterSendDocumentScan;
import com.evveria.app.data.document.parameters.PostParameterUpdateFirtsDocumentStatus;
import com.evveria.app.data.document.response.ResponseCommitDocument;
import com.evveria.app.data.document.response.ResponseStatusDocument;

import java.util.List;

import io.reactivex.Observable;

public interface DocumentDataSource {
    Observable<ResponseCommitDocument> commitEventsToGroup(CommitDocumentParameter parameter);
    /**
     * In DocumentDataRepository this always calls the server, while obtainDocument returns a local
     * copy when one exists.
     */
    Observable<Document> getDocument(GetParameterDocument parameter);
    Observable<Document> sendDocumentScan(PostParameterSendDocumentScan parameter);
    Observable<Document> updateDocument(PathParameterDocument parameter);
    /**
     * Remote fetch that saves its result locally, while fetchFirstStructuredDocument reads only
     * what was saved and wraps it in Optional because there may be none.
     */
    Observable<DocumentStructured> getFirstStructuredDocument();
    Observable<ResponseStatusDocument> updateStructuredDocument(PostParameterUpdateFirtsDocumentStatus parameter);
    Observable<List<Event>> getDocumentEvents(GetParameterDocumentEvents parameters);
    Observable<Optional<DocumentStructured>> fetchFirstStructuredDocument();
    Observable<Document> obtainDocument(GetParameterDocument parameter);
}
