package app.devices.usecase;

import com.evveria.app.data.devices.DeviceRepository;

public final class SendFirebaseTokenUseCaseFactory implements wk.d_2<SendFirebaseTokenUseCase> {
    private final cm.a_2<DeviceRepository> repositoryProvider;

    public SendFirebaseTokenUseCaseFactory(cm.a_2<DeviceRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static SendFirebaseTokenUseCaseFactory create(cm.a_2<DeviceRepository> repositoryProvider) {
        return new SendFirebaseTokenUseCaseFactory(repositoryProvider);
    }

    public static SendFirebaseTokenUseCase newInstance(DeviceRepository repository) {
        return new SendFirebaseTokenUseCase(repository);
    }

    @Override
    public SendFirebaseTokenUseCase get() {
        // Looks up the repository on every call and wraps it in a new use case; newInstance lets
        // callers skip the provider.
        return newInstance(repositoryProvider.get());
    }
}
