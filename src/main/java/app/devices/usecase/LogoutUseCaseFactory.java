package app.devices.usecase;

import com.evveria.app.data.devices.DeviceRepository;

public final class LogoutUseCaseFactory implements wk.d_2<LogoutUseCase> {
    private final cm.a_2<DeviceRepository> repositoryProvider;

    public LogoutUseCaseFactory(cm.a_2<DeviceRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static LogoutUseCaseFactory create(cm.a_2<DeviceRepository> repositoryProvider) {
        return new LogoutUseCaseFactory(repositoryProvider);
    }

    public static LogoutUseCase newInstance(DeviceRepository repository) {
        return new LogoutUseCase(repository);
    }

    @Override
    public LogoutUseCase get() {
        // Asks the provider for a repository on every call, so each get() yields a new
        // LogoutUseCase.
        return newInstance(repositoryProvider.get());
    }
}
