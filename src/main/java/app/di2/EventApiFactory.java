/*
 * Dagger factory that produces an EventApi from a Retrofit instance. get() calls the static
 * provideEventApi, which delegates to ApiModule and null-checks the result.
 */
package app.di2;

import com.evveria.app.data.event.remote.EventApi;

public final class EventApiFactory implements dagger.internal.Factory<EventApi> {
    private final javax.inject.Provider<retrofit2.Retrofit> provider;

    public EventApiFactory(javax.inject.Provider<retrofit2.Retrofit> provider) {
        this.provider = provider;
    }

    @Override
    public EventApi get() {
        // Retrieves Retrofit from the provider each call; no EventApi is kept between calls.
        return provideEventApi(provider.get());
    }

    public static EventApiFactory create(javax.inject.Provider<retrofit2.Retrofit> provider) {
        return new EventApiFactory(provider);
    }

    public static EventApi provideEventApi(retrofit2.Retrofit client) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ApiModule.provideEventApi(client));
    }
}
