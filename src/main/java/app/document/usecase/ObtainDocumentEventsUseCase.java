/*
 * Turns a GetParameterDocumentEvents into the data source's Observable list of events.
 * buildUseCase forwards the parameter and adds nothing, so the list arrives in the order and shape
 * the data source gives.
 */
package app.document.usecase;

import app.usecase.UseCase;
import com.evveria.app.data.base.Event;
import com.evveria.app.data.document.DocumentDataRepository;
import com.evveria.app.data.document.DocumentDataSource;
import com.evveria.app.data.document.parameters.GetParameterDocumentEvents;

import java.util.List;

import io.reactivex.Observable;

/**
 * The events the server read from a document (GET /api/docstructuring/{id}/events/).
 */
public class ObtainDocumentEventsUseCase extends UseCase<GetParameterDocumentEvents, List<Event>> {

    private final DocumentDataSource dataSource;

    public ObtainDocumentEventsUseCase(DocumentDataRepository dataSource) {
        // A null repository throws NullPointerException at once, with this message.
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    @Override
    protected Observable<List<Event>> buildUseCase(GetParameterDocumentEvents parameters) {
        return dataSource.getDocumentEvents(parameters);
    }
}
