package app.devices.usecase;

import com.evveria.app.data.devices.DeviceRepository;
import com.evveria.app.data.devices.DevicesDataSource;

import app.observers.l_2;

import app.usecase.UseCase;
import app.usecase.UserRequest;

import pa.h_2;

public class LogoutUseCase  extends UseCase<UserRequest, Boolean> {
    private final DevicesDataSource dataSource;

    public LogoutUseCase(DeviceRepository repository) {
        dataSource = h_2.j(repository, "dataSource cannot be null");

    }

    @Override
    protected l_2<Boolean> buildUseCase(UserRequest parameter) {
        // The request parameter is never read; every call makes the same logout call.
        return dataSource.logout();
    }
}
