/*
 * Use case whose stream is the data source's getFirstStructuredDocument; the UserRequest passed to
 * execute is not read.
 */
package document;

import app.usecase.UseCase;
import app.usecase.UserRequest;
import com.evveria.app.data.document.DocumentDataRepository;
import com.evveria.app.data.document.DocumentDataSource;
import com.evveria.app.data.document.model.DocumentStructured;

import io.reactivex.Observable;

/**
 * Asks the server for the state of the user's first scanned document (GET
 * /api/docstructuring/doc-status/) and caches it.
 */
public class DocumentStructuredUseCase extends UseCase<UserRequest, DocumentStructured> {

    private final DocumentDataSource dataSource;

    public DocumentStructuredUseCase(DocumentDataRepository dataSource) {
        // checkNotNull throws NullPointerException with this message at construction, so a missing
        // repository fails here and not on first execute; the repository is kept through its
        // DocumentDataSource type.
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<DocumentStructured> buildUseCase(UserRequest request) {
        return dataSource.getFirstStructuredDocument();
    }
}
