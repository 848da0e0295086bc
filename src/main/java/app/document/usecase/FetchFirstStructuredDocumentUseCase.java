/*
 * Forwards to the document data source's fetchFirstStructuredDocument and returns its Observable
 * of Optional unchanged.
 */
package app.document.usecase;

import app.usecase.UseCase;
import app.usecase.UserRequest;
import com.evveria.app.data.base.Optional;
import com.evveria.app.data.document.DocumentDataRepository;
import com.evveria.app.data.document.DocumentDataSource;
import com.evveria.app.data.document.model.DocumentStructured;

import io.reactivex.Observable;

/**
 * The cached first structured document, empty when there is none; no request is made.
 */
public class FetchFirstStructuredDocumentUseCase extends UseCase<UserRequest, Optional<DocumentStructured>> {

    private final DocumentDataSource dataSource;

    public FetchFirstStructuredDocumentUseCase(DocumentDataRepository dataSource) {
        // Guava's checkNotNull rejects null here with the given message.
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<Optional<DocumentStructured>> buildUseCase(UserRequest request) {
        // The UserRequest argument is never read, so every call makes the same lookup whatever
        // request is passed.
        return dataSource.fetchFirstStructuredDocument();
    }
}
