/*
 * Dagger factory that produces a CalendarApi from the Retrofit instance its provider supplies.
 * get() routes through the static provideCalendarApi, which delegates to ApiModule and rejects a
 * null result.
 */
package app.di2;

import com.evveria.app.data.calendar.remote.CalendarApi;

public final class CalendarApiFactory implements dagger.internal.Factory<CalendarApi> {
    private final javax.inject.Provider<retrofit2.Retrofit> provider;

    public CalendarApiFactory(javax.inject.Provider<retrofit2.Retrofit> provider) {
        this.provider = provider;
    }

    @Override
    public CalendarApi get() {
        // Queries the Retrofit provider on every call, so any reuse of one client depends on that
        // provider.
        return provideCalendarApi(provider.get());
    }

    public static CalendarApiFactory create(javax.inject.Provider<retrofit2.Retrofit> provider) {
        return new CalendarApiFactory(provider);
    }

    public static CalendarApi provideCalendarApi(retrofit2.Retrofit client) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ApiModule.provideCalendarApi(client));
    }
}
