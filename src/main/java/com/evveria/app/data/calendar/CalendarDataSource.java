/*
 * Declares the calendar data contract as two RxJava Observable calls: one sends a Google auth code
 * to authorize, and the other revokes that authorization.
 */
package com.evveria.app.data.calendar;

import com.evveria.app.data.calendar.parameter.PostParameterGoogleAuthCode;
import com.evveria.app.data.calendar.response.AuthorizeResponse;
import com.evveria.app.data.calendar.response.UnauthorizeResponse;

import io.reactivex.Observable;

public interface CalendarDataSource {
    Observable<AuthorizeResponse> authorizeGoogle(PostParameterGoogleAuthCode postParameterGoogleAuthCode);
    Observable<UnauthorizeResponse> unauthorizeGoogle();
}
