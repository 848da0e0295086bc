/*
 * Wraps the device data source's logout call as a use case: the constructor stores the repository,
 * and each build returns the source's logout Observable, ignoring the request it is given.
 */
package app.devices.usecase;

import com.evveria.app.data.devices.DeviceRepository;
import com.evveria.app.data.devices.DevicesDataSource;

import io.reactivex.Observable;

import app.usecase.UseCase;
import app.usecase.UserRequest;

import com.google.common.base.Preconditions;

public class LogoutUseCase  extends UseCase<UserRequest, Boolean> {
    private final DevicesDataSource dataSource;

    public LogoutUseCase(DeviceRepository repository) {
        // Fails fast: a null repository throws NullPointerException here instead of on the first
        // logout.
        dataSource = Preconditions.checkNotNull(repository, "dataSource cannot be null");

    }

    @Override
    protected Observable<Boolean> buildUseCase(UserRequest parameter) {
        return dataSource.logout();
    }
}
