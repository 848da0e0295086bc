/*
 * Passes a PathParameterDocument to the document data source's updateDocument and returns the
 * Observable of the updated Document as it comes.
 */
package app.eventshare;

import app.usecase.UseCase;
import com.evveria.app.data.document.DocumentDataRepository;
import com.evveria.app.data.document.DocumentDataSource;
import com.evveria.app.data.document.model.Document;
import com.evveria.app.data.document.parameters.PathParameterDocument;

import io.reactivex.Observable;

/**
 * Updates a scanned document, e.g. with the user's rating of how well it was read (PATCH
 * /api/docstructuring/{id}/). FeedbackViewModel knows it under this name.
 */
public class CreateEventShareUseCase extends UseCase<PathParameterDocument, Document> {

    /**
     * Typed as the DocumentDataSource interface, so only that interface's methods are used here.
     */
    private final DocumentDataSource dataSource;

    public CreateEventShareUseCase(DocumentDataRepository dataSource) {
        // Fails fast with a NullPointerException when no repository is given.
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<Document> buildUseCase(PathParameterDocument parameter) {
        return dataSource.updateDocument(parameter);
    }
}
