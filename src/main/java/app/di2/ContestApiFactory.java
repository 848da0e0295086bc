/*
 * Dagger factory that creates a ContestApi from a Retrofit instance. get() calls the static
 * provideContestApi, which delegates to ApiModule and throws on a null result.
 */
package app.di2;

import com.evveria.app.data.contest.remote.ContestApi;

public final class ContestApiFactory implements dagger.internal.Factory<ContestApi> {
    private final javax.inject.Provider<retrofit2.Retrofit> provider;

    public ContestApiFactory(javax.inject.Provider<retrofit2.Retrofit> provider) {
        this.provider = provider;
    }

    @Override
    public ContestApi get() {
        // Pulls a fresh value from the Retrofit provider on each call; this factory stores nothing
        // beyond that provider.
        return provideContestApi(provider.get());
    }

    public static ContestApiFactory create(javax.inject.Provider<retrofit2.Retrofit> provider) {
        return new ContestApiFactory(provider);
    }

    public static ContestApi provideContestApi(retrofit2.Retrofit client) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ApiModule.provideContestApi(client));
    }
}
