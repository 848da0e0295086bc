/*
 * authorize passes the parameter to the calendar data source and returns its Observable unchanged,
 * so results, errors and threading are the data source's.
 */
package calendar;

import com.evveria.app.data.calendar.CalendarDataSource;
import com.evveria.app.data.calendar.CalendarRepository;
import com.evveria.app.data.calendar.parameter.PostParameterGoogleAuthCode;
import com.evveria.app.data.calendar.response.AuthorizeResponse;

import io.reactivex.Observable;

/**
 * Hands the Google auth code from sign-in to the server (POST /api/calendar/google/authorize/), which
 * then syncs the family calendar with the user's Google calendar.
 */
public class GoogleAuthService {

    private final CalendarDataSource dataSource;

    public GoogleAuthService(CalendarRepository dataSource) {
        // A null repository fails here with a NullPointerException carrying this message, not
        // later when authorize is called.
        this.dataSource = com.google.common.base.Preconditions.checkNotNull(dataSource, "dataSource cannot be null");
    }

    public Observable<AuthorizeResponse> authorize(PostParameterGoogleAuthCode parameter) {
        return dataSource.authorizeGoogle(parameter);
    }
}
