/*
 * Implements the calendar contract by forwarding each call to the remote store, adding the token
 * header read from app preferences at call time. Results pass through without caching, and no
 * scheduler switch is applied here.
 */
package com.evveria.app.data.calendar;

import com.evveria.app.data.calendar.parameter.PostParameterGoogleAuthCode;
import com.evveria.app.data.calendar.remote.CalendarRemoteStore;
import com.evveria.app.data.calendar.response.AuthorizeResponse;
import com.evveria.app.data.calendar.response.UnauthorizeResponse;

import app.di3.ExecutorsModule;

import app.util.AppPreferences;

import io.reactivex.Observable;

public class CalendarRepository implements CalendarDataSource {
    private final CalendarRemoteStore remoteStore;

    private final AppPreferences preferenceHelper;

    private final ExecutorsModule schedulersFacade;

    public CalendarRepository(CalendarRemoteStore remoteStore, ExecutorsModule schedulersFacade,
                              AppPreferences preferenceHelper) {
        this.remoteStore = remoteStore;
        this.schedulersFacade = schedulersFacade;
        this.preferenceHelper = preferenceHelper;
    }

    @Override
    public Observable<AuthorizeResponse> authorizeGoogle(PostParameterGoogleAuthCode postParameterGoogleAuthCode) {
        // The header is read on every call rather than stored, so a token changed in preferences
        // is used by the next request.
        return remoteStore.authorizeGoogle(preferenceHelper.getTokenHeader(), postParameterGoogleAuthCode);
    }

    @Override
    public Observable<UnauthorizeResponse> unauthorizeGoogle() {
        return remoteStore.unauthorizeGoogle(preferenceHelper.getTokenHeader());
    }
}
