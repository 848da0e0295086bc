package app.di2;

import com.evveria.app.data.event.remote.EventApi;

/**
 * Builds EventApi through ApiModule. Nothing is cached, so every get() pulls a client and builds
 * again.
 */
public final class EventApiFactory implements wk.d_2<EventApi> {
    private final cm.a_2<bp.v_2> provider;

    public EventApiFactory(cm.a_2<bp.v_2> provider) {
        this.provider = provider;
    }

    @Override
    public EventApi get() {
        return provideEventApi(provider.get());
    }

    public static EventApiFactory create(cm.a_2<bp.v_2> provider) {
        return new EventApiFactory(provider);
    }

    /**
     * Static entry for callers that already hold a client.
     */
    public static EventApi provideEventApi(bp.v_2 client) {
        return wk.g_2.e(ApiModule.provideEventApi(client));
    }
}
