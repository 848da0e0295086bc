/*
 * Retrofit endpoint declarations for a device, each returning an RxJava Observable. The
 * Authorization header value is always the first argument.
 */
package com.evveria.app.data.devices.remote;

import retrofit2.Response;

import com.evveria.app.data.devices.parameter.PostParameterDevice;
import com.evveria.app.data.devices.response.SaveDeviceResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DevicesApi {

    /**
     * Response<Void> gives the caller the HTTP status and headers with no parsed body.
     */
    @POST("/api/devices/logout/")
    Observable<Response<Void>> logout(@Header("Authorization") String oauthToken);

    @DELETE("/api/devices/{device_id}/")
    Observable<Response<Void>> deleteDevice(@Header("Authorization") String oauthToken, @Path("device_id") String deviceId);

    /**
     * Sends a PATCH to the device_id path with the PostParameterDevice as the request body, and
     * maps the reply to the fieldless SaveDeviceResponse.
     */
    @PATCH("/api/devices/{device_id}/")
    Observable<SaveDeviceResponse> sendFireBaseToken(@Header("Authorization") String oauthToken,
                                                     @Path("device_id") String deviceId,
                                                     @Body PostParameterDevice postParameterDevice);
}
