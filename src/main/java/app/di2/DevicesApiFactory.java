package app.di2;

import com.evveria.app.data.devices.remote.DevicesApi;

/**
 * Builds DevicesApi through ApiModule. Nothing is cached, so every get() pulls a client and builds
 * again.
 */
public final class DevicesApiFactory implements wk.d_2<DevicesApi> {
    private final cm.a_2<bp.v_2> provider;

    public DevicesApiFactory(cm.a_2<bp.v_2> provider) {
        this.provider = provider;
    }

    @Override
    public DevicesApi get() {
        return provideDevicesApi(provider.get());
    }

    public static DevicesApiFactory create(cm.a_2<bp.v_2> provider) {
        return new DevicesApiFactory(provider);
    }

    /**
     * Static entry for callers that already hold a client.
     */
    public static DevicesApi provideDevicesApi(bp.v_2 client) {
        return wk.g_2.e(ApiModule.provideDevicesApi(client));
    }
}
