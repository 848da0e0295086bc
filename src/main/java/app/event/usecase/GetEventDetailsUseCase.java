/*
 * Forwards GetParamsEventDetails to the data source's getEventDetails and returns its Observable
 * of Event. FetchEventDetailsUseCase takes the same parameters but calls fetchEventDetails and
 * yields an Optional.
 */
package app.event.usecase;

import com.evveria.app.data.base.Event;
import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.parameter.GetParamsEventDetails;

import io.reactivex.Observable;
import app.usecase.UseCase;
import com.google.common.base.Preconditions;

public class GetEventDetailsUseCase extends UseCase<GetParamsEventDetails, Event> {

    private final EventDataSource dataSource;

    public GetEventDetailsUseCase(EventRepository repository) {
        // Guava's checkNotNull rejects null with NullPointerException and this message.
        dataSource = Preconditions.checkNotNull(repository, "dataSource cannot be null");
    }

    @Override
    protected Observable<Event> buildUseCase(GetParamsEventDetails params) {

        return dataSource.getEventDetails(params);
    }
}
