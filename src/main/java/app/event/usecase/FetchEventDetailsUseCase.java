/*
 * Forwards GetParamsEventDetails to the data source's fetchEventDetails and returns an Observable
 * of Optional Event unchanged, with no checks of its own.
 */
package app.event.usecase;

import com.evveria.app.data.base.Event;
import com.evveria.app.data.base.Optional;
import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.parameter.GetParamsEventDetails;

import io.reactivex.Observable;
import app.usecase.UseCase;
import com.google.common.base.Preconditions;

public class FetchEventDetailsUseCase extends UseCase<GetParamsEventDetails, Optional<Event>> {

    private final EventDataSource dataSource;

    public FetchEventDetailsUseCase(EventRepository repository) {
        dataSource = Preconditions.checkNotNull(repository, "dataSource cannot be null");
    }

    @Override
    protected Observable<Optional<Event>> buildUseCase(GetParamsEventDetails params) {

        // GetEventDetailsUseCase takes the same parameters but calls getEventDetails and returns a
        // plain Event.
        return dataSource.fetchEventDetails(params);
    }
}
