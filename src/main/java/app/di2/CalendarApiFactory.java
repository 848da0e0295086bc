package app.di2;

import com.evveria.app.data.calendar.remote.CalendarApi;

/**
 * Builds CalendarApi through ApiModule. Nothing is cached here, so every get() pulls a client and
 * builds again.
 */
public final class CalendarApiFactory implements wk.d_2<CalendarApi> {
    private final cm.a_2<bp.v_2> provider;

    public CalendarApiFactory(cm.a_2<bp.v_2> provider) {
        this.provider = provider;
    }

    @Override
    public CalendarApi get() {
        return provideCalendarApi(provider.get());
    }

    public static CalendarApiFactory create(cm.a_2<bp.v_2> provider) {
        return new CalendarApiFactory(provider);
    }

    /**
     * Static entry for callers that already hold a client.
     */
    public static CalendarApi provideCalendarApi(bp.v_2 client) {
        return wk.g_2.e(ApiModule.provideCalendarApi(client));
    }
}
