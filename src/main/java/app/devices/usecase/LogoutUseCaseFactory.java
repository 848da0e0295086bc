/*
 * Builds LogoutUseCase objects for dependency injection. create keeps a repository provider, and
 * each get asks that provider for a repository and hands it to newInstance, so every get returns a
 * new use case.
 */
package app.devices.usecase;

import com.evveria.app.data.devices.DeviceRepository;

public final class LogoutUseCaseFactory implements dagger.internal.Factory<LogoutUseCase> {
    private final javax.inject.Provider<DeviceRepository> repositoryProvider;

    public LogoutUseCaseFactory(javax.inject.Provider<DeviceRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static LogoutUseCaseFactory create(javax.inject.Provider<DeviceRepository> repositoryProvider) {
        return new LogoutUseCaseFactory(repositoryProvider);
    }

    public static LogoutUseCase newInstance(DeviceRepository repository) {
        return new LogoutUseCase(repository);
    }

    @Override
    public LogoutUseCase get() {
        // The provider is asked again on each call, so whether two use cases share one repository
        // depends only on the provider.
        return newInstance(repositoryProvider.get());
    }
}
