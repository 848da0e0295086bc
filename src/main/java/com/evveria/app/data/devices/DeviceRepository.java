/*
 * Sends device and session requests to the server, adding the stored auth header from
 * AppPreferences to every call. Registering a push token is passed straight to the remote store.
 * Deleting a device and logging out share one chain. When the server responds, the chain switches
 * to the main scheduler and tries to delete the local Firebase messaging token, ignoring any
 * failure. It then emits true and moves the rest of the chain to the IO scheduler. A remote error
 * skips the token deletion and reaches the subscriber unchanged.
 */
package com.evveria.app.data.devices;

import com.google.firebase.messaging.FirebaseMessaging;
import com.evveria.app.data.devices.parameter.PostParameterDevice;
import com.evveria.app.data.devices.remote.DevicesRemoteStore;
import com.evveria.app.data.devices.response.SaveDeviceResponse;

import app.di3.ExecutorsModule;

import app.util.AppPreferences;

import io.reactivex.Observable;

public class DeviceRepository implements DevicesDataSource {

    private final DevicesRemoteStore remoteStore;
    private final ExecutorsModule schedulersFacade;
    private final AppPreferences preferenceHelper;

    public DeviceRepository(DevicesRemoteStore remoteStore, ExecutorsModule schedulersFacade, AppPreferences preferenceHelper) {
        this.remoteStore = remoteStore;
        this.schedulersFacade = schedulersFacade;
        this.preferenceHelper = preferenceHelper;
    }

    @Override
    public Observable<SaveDeviceResponse> sendFirebaseToken(String key, PostParameterDevice devices) {
        // No scheduler is applied here; the remote store's Observable is returned as it is.
        return remoteStore.sendFirebaseToken(preferenceHelper.getTokenHeader(), key, devices);
    }

    @Override
    public Observable<Boolean> deleteDevice(String token) {
        return remoteStore
                .deleteFirebaseToken(preferenceHelper.getTokenHeader(), token)
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(response -> {
                    // deleteToken returns a Task that is not awaited, so only exceptions thrown
                    // synchronously are caught; true is emitted no matter what the Task later
                    // does.
                    try {
                        FirebaseMessaging.getInstance().deleteToken();
                    } catch (Exception ignored) {}

                    return Observable.just(true);
                })
                .observeOn(schedulersFacade.provideIoScheduler());
    }
    /**
     * Follows the same main-then-IO scheduler chain as deleteDevice, but calls the logout endpoint
     * instead.
     */
    @Override
    public Observable<Boolean> logout() {
        return remoteStore
                .logout(preferenceHelper.getTokenHeader())
                .observeOn(schedulersFacade.provideMainScheduler())
                .flatMap(response -> {
                    try {
                        FirebaseMessaging.getInstance().deleteToken();
                    } catch (Exception ignored) {}
                    return Observable.just(true);
                })
                .observeOn(schedulersFacade.provideIoScheduler());
    }
}
