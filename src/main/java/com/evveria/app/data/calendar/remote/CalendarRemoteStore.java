/*
 * Thin wrapper over CalendarApi that passes each call and its token straight through. It returns
 * the Retrofit Observable unchanged, with no scheduling or error handling added.
 */
package com.evveria.app.data.calendar.remote;

import com.google.gson.Gson;
import com.evveria.app.data.calendar.parameter.PostParameterGoogleAuthCode;
import com.evveria.app.data.calendar.response.AuthorizeResponse;
import com.evveria.app.data.calendar.response.UnauthorizeResponse;

import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class CalendarRemoteStore {

    private final CalendarApi api;
    private final Gson gson;

    public CalendarRemoteStore(CalendarApi api, Gson gson) {
        // A null dependency fails here at construction, with a NullPointerException carrying this
        // message, instead of failing later at first use.
        this.api = Preconditions.checkNotNull(api, "api cannot be null");
        this.gson = Preconditions.checkNotNull(gson, "gson cannot be null");
    }

    public Observable<AuthorizeResponse> authorizeGoogle(String token, PostParameterGoogleAuthCode postParameterGoogleAuthCode){
        return api.authorizeGoogle(token, postParameterGoogleAuthCode);
    }

    public Observable<UnauthorizeResponse> unauthorizeGoogle(String token){
        return api.unauthorizeGoogle(token);
    }
}
