/*
 * unauthorize calls the calendar data source's unauthorizeGoogle with no arguments and returns its
 * Observable unchanged.
 */
package calendar;

import com.evveria.app.data.calendar.CalendarDataSource;
import com.evveria.app.data.calendar.CalendarRepository;
import com.evveria.app.data.calendar.response.UnauthorizeResponse;

import app.usecase.UserRequest;
import io.reactivex.Observable;

/**
 * Disconnects the user's Google calendar on the server (POST /api/calendar/google/unauthorize/).
 */
public class UnauthorizeService {

    private final CalendarDataSource dataSource;

    public UnauthorizeService(CalendarRepository dataSource) {
        // A null repository fails at construction with a NullPointerException carrying this
        // message.
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    public Observable<UnauthorizeResponse> unauthorize(UserRequest request) {
        return dataSource.unauthorizeGoogle();
    }
}
