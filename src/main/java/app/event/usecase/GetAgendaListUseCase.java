/*
 * Fetches an agenda page by passing GetAgendaListParameters to the data source's getAgendaPage,
 * returning an Observable of EventListResponse.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.parameter.GetAgendaListParameters;
import com.evveria.app.data.event.response.EventListResponse;

import io.reactivex.Observable;
import app.usecase.UseCase;
import com.google.common.base.Preconditions;

public class GetAgendaListUseCase extends UseCase<GetAgendaListParameters, EventListResponse> {

    private final EventDataSource dataSource;

    public GetAgendaListUseCase(EventRepository repository) {
        dataSource = Preconditions.checkNotNull(repository, "dataSource cannot be null");
    }

    @Override
    protected Observable<EventListResponse> buildUseCase(GetAgendaListParameters params) {

        // The params object is passed on as given, and the class adds no state of its own to the
        // call.
        return dataSource.getAgendaPage(params);
    }
}
