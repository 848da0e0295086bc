/*
 * Adapts the document data source to the UseCase shape. buildUseCase hands the commit parameter to
 * commitEventsToGroup and returns that Observable untouched, with no scheduling or error mapping
 * of its own.
 */
package app.document.usecase;

import app.usecase.UseCase;
import com.evveria.app.data.document.DocumentDataRepository;
import com.evveria.app.data.document.DocumentDataSource;
import com.evveria.app.data.document.parameters.CommitDocumentParameter;
import com.evveria.app.data.document.response.ResponseCommitDocument;

import io.reactivex.Observable;

/**
 * Saves the chosen events of a document for the chosen family members (POST
 * /api/docstructuring/{id}/events/commit/).
 */
public class CommitEventsToGroupUseCase extends UseCase<CommitDocumentParameter, ResponseCommitDocument> {

    /**
     * Typed as the DocumentDataSource interface; the DocumentDataRepository passed in is used only
     * through it.
     */
    private final DocumentDataSource dataSource;

    public CommitEventsToGroupUseCase(DocumentDataRepository dataSource) {
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<ResponseCommitDocument> buildUseCase(CommitDocumentParameter parameter) {
        return dataSource.commitEventsToGroup(parameter);
    }
}
