/*
 * Dagger factory that builds a DevicesApi from a supplied Retrofit instance. get() calls the
 * static provideDevicesApi, which delegates to ApiModule and refuses a null result.
 */
package app.di2;

import com.evveria.app.data.devices.remote.DevicesApi;

public final class DevicesApiFactory implements dagger.internal.Factory<DevicesApi> {
    private final javax.inject.Provider<retrofit2.Retrofit> provider;

    public DevicesApiFactory(javax.inject.Provider<retrofit2.Retrofit> provider) {
        this.provider = provider;
    }

    @Override
    public DevicesApi get() {
        // Asks the provider for Retrofit on every call; whether one client is reused is decided by
        // that provider.
        return provideDevicesApi(provider.get());
    }

    public static DevicesApiFactory create(javax.inject.Provider<retrofit2.Retrofit> provider) {
        return new DevicesApiFactory(provider);
    }

    public static DevicesApi provideDevicesApi(retrofit2.Retrofit client) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ApiModule.provideDevicesApi(client));
    }
}
