/*
 * Retrofit interface for the two Google calendar endpoints. Both POST the caller's token as the
 * Authorization header, and only authorize sends a JSON body.
 */
package com.evveria.app.data.calendar.remote;

import com.evveria.app.data.calendar.parameter.PostParameterGoogleAuthCode;
import com.evveria.app.data.calendar.response.AuthorizeResponse;
import com.evveria.app.data.calendar.response.UnauthorizeResponse;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface CalendarApi {

    /**
     * The body is serialized by whatever converter the Retrofit instance was built with.
     */
    @POST("/api/calendar/google/authorize/")
    Observable<AuthorizeResponse> authorizeGoogle(@Header("Authorization") String token, @Body PostParameterGoogleAuthCode postParameterGoogleAuthCode);

    @POST("/api/calendar/google/unauthorize/")
    Observable<UnauthorizeResponse> unauthorizeGoogle(@Header("Authorization") String token);
}
