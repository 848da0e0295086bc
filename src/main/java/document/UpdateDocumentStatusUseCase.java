/*
 * Use case that passes its parameter object unchanged to the data source's
 * updateStructuredDocument and returns that stream, which emits the server's status response.
 */
package document;

import app.usecase.UseCase;
import com.evveria.app.data.document.DocumentDataRepository;
import com.evveria.app.data.document.DocumentDataSource;
import com.evveria.app.data.document.parameters.PostParameterUpdateFirtsDocumentStatus;
import com.evveria.app.data.document.response.ResponseStatusDocument;

import io.reactivex.Observable;

/**
 * Tells the server the user has seen the cached first structured document (POST
 * /api/docstructuring/doc-status/).
 */
public class UpdateDocumentStatusUseCase extends UseCase<PostParameterUpdateFirtsDocumentStatus, ResponseStatusDocument> {

    private final DocumentDataSource dataSource;

    public UpdateDocumentStatusUseCase(DocumentDataRepository dataSource) {
        // A null repository fails at construction with NullPointerException from Guava's
        // checkNotNull, not when the use case first runs.
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<ResponseStatusDocument> buildUseCase(PostParameterUpdateFirtsDocumentStatus parameter) {
        return dataSource.updateStructuredDocument(parameter);
    }
}
