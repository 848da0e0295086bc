/*
 * Thin pass-through over DevicesApi. Each method hands its arguments straight to the matching
 * Retrofit call and returns that Observable unchanged, so no request is made until a caller
 * subscribes.
 */
package com.evveria.app.data.devices.remote;

import retrofit2.Response;

import com.google.gson.Gson;
import com.evveria.app.data.devices.parameter.PostParameterDevice;
import com.evveria.app.data.devices.response.SaveDeviceResponse;

import com.google.common.base.Preconditions;

import io.reactivex.Observable;

public class DevicesRemoteStore {

    private final DevicesApi api;
    private final Gson gson;

    public DevicesRemoteStore(DevicesApi api, Gson gson) {
        // checkNotNull throws NullPointerException with the given message, so a missing dependency
        // fails at construction rather than on the first call.
        this.api = Preconditions.checkNotNull(api, "api cannot be null");
        this.gson = Preconditions.checkNotNull(gson, "gson cannot be null");
    }

    public Observable<Response<Void>> logout(String oauthToken) {
        return api.logout(oauthToken);
    }

    /**
     * This deletes the whole device resource by DELETE, not only a token field.
     */
    public Observable<Response<Void>> deleteFirebaseToken(String oauthToken, String deviceId) {
        return api.deleteDevice(oauthToken, deviceId);
    }

    public Observable<SaveDeviceResponse> sendFirebaseToken(String oauthToken, String deviceId, PostParameterDevice postSaveDevicePrams) {
        return api.sendFireBaseToken(oauthToken, deviceId, postSaveDevicePrams);
    }
}
