package app.event.usecase;

import com.evveria.app.data.event.EventDataSource;
import com.evveria.app.data.event.EventRepository;
import com.evveria.app.data.event.parameter.GetCalendarListParameters;
import com.evveria.app.data.event.response.CalendarEventsResponse;

import app.observers.l_2;
import app.usecase.UseCase;
import pa.h_2;

public class GetCalendarListUseCase extends UseCase<GetCalendarListParameters, CalendarEventsResponse> {

    private final EventDataSource dataSource;

    public GetCalendarListUseCase(EventRepository repository) {
        dataSource = h_2.j(repository, "dataSource cannot be null");
    }

    /**
     * No logic is added here: params reach getCalendarEventPage as given and its
     * CalendarEventsResponse stream is returned untouched.
     */
    @Override
    protected l_2<CalendarEventsResponse> buildUseCase(GetCalendarListParameters params) {

        return dataSource.getCalendarEventPage(params);
    }
}
