/*
 * Builds SendFirebaseTokenUseCase objects for dependency injection. create wraps a repository
 * provider, and each get pulls a repository from it and passes it to newInstance, so every call
 * yields a new use case.
 */
package app.devices.usecase;

import com.evveria.app.data.devices.DeviceRepository;

public final class SendFirebaseTokenUseCaseFactory implements dagger.internal.Factory<SendFirebaseTokenUseCase> {
    private final javax.inject.Provider<DeviceRepository> repositoryProvider;

    public SendFirebaseTokenUseCaseFactory(javax.inject.Provider<DeviceRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static SendFirebaseTokenUseCaseFactory create(javax.inject.Provider<DeviceRepository> repositoryProvider) {
        return new SendFirebaseTokenUseCaseFactory(repositoryProvider);
    }

    public static SendFirebaseTokenUseCase newInstance(DeviceRepository repository) {
        return new SendFirebaseTokenUseCase(repository);
    }

    @Override
    public SendFirebaseTokenUseCase get() {
        // The provider is asked once per get, so the provider alone decides whether the repository
        // is shared.
        return newInstance(repositoryProvider.get());
    }
}
