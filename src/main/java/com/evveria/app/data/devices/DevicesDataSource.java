/*
 * Device and session operations that DeviceRepository implements; deleteDevice and logout each
 * emit true once the server responds.
 */
package com.evveria.app.data.devices;

import com.evveria.app.data.devices.parameter.PostParameterDevice;
import com.evveria.app.data.devices.response.SaveDeviceResponse;

import io.reactivex.Observable;

public interface DevicesDataSource {
    Observable<SaveDeviceResponse> sendFirebaseToken(String key, PostParameterDevice devices);

    Observable<Boolean> deleteDevice(String token);

    Observable<Boolean> logout();
}
