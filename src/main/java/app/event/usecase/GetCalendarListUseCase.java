/*
 * Passes GetCalendarListParameters to the data source's getCalendarEventPage and returns its
 * Observable of CalendarEventsResponse without changing it.
 */
package app.event.usecase;

import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.parameter.GetCalendarListParameters;
import com.evveria.app.data.event.response.CalendarEventsResponse;

import io.reactivex.Observable;
import app.usecase.UseCase;
import com.google.common.base.Preconditions;

public class GetCalendarListUseCase extends UseCase<GetCalendarListParameters, CalendarEventsResponse> {

    private final EventDataSource dataSource;

    public GetCalendarListUseCase(EventRepository repository) {
        // A null repository throws NullPointerException here, so every built use case has a data
        // source to call.
        dataSource = Preconditions.checkNotNull(repository, "dataSource cannot be null");
    }

    @Override
    protected Observable<CalendarEventsResponse> buildUseCase(GetCalendarListParameters params) {

        return dataSource.getCalendarEventPage(params);
    }
}
