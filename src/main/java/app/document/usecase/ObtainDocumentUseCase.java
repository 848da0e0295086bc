/*
 * Delegates fetching a single document. buildUseCase passes the parameter to obtainDocument and
 * returns its Observable, so the data source alone decides whether the cached copy or the network
 * answers.
 */
package app.document.usecase;

import app.usecase.UseCase;
import com.evveria.app.data.document.DocumentDataRepository;
import com.evveria.app.data.document.DocumentDataSource;
import com.evveria.app.data.document.model.Document;
import com.evveria.app.data.document.parameters.GetParameterDocument;

import io.reactivex.Observable;

/**
 * Gets one scanned document: the cached copy when there is one, otherwise GET
 * /api/docstructuring/{id}/.
 */
public class ObtainDocumentUseCase extends UseCase<GetParameterDocument, Document> {

    private final DocumentDataSource dataSource;

    public ObtainDocumentUseCase(DocumentDataRepository dataSource) {
        // Rejects null immediately through checkNotNull instead of failing on first use.
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<Document> buildUseCase(GetParameterDocument parameter) {
        return dataSource.obtainDocument(parameter);
    }
}
