/*
 * Sends a device's push token through the device data source and returns an Observable of the save
 * response. The constructor stores the repository, and each build passes the parameter's device id
 * together with the whole parameter object.
 */
package app.devices.usecase;

import com.evveria.app.data.devices.DeviceRepository;
import com.evveria.app.data.devices.DevicesDataSource;
import com.evveria.app.data.devices.parameter.PostParameterDevice;
import com.evveria.app.data.devices.response.SaveDeviceResponse;

import io.reactivex.Observable;

import app.usecase.UseCase;

import com.google.common.base.Preconditions;

public class SendFirebaseTokenUseCase extends UseCase<PostParameterDevice, SaveDeviceResponse> {
    private final DevicesDataSource dataSource;

    public SendFirebaseTokenUseCase(DeviceRepository repository) {
        // Fails fast: a null repository throws NullPointerException at construction rather than on
        // the first send.
        dataSource = Preconditions.checkNotNull(repository, "dataSource cannot be null");

    }

    @Override
    protected Observable<SaveDeviceResponse> buildUseCase(PostParameterDevice parameter) {
        // parameter must not be null, since getDeviceId is called on it before the data source is
        // reached.
        return dataSource.sendFirebaseToken(parameter.getDeviceId(), parameter);
    }
}
