/*
 * Dagger factory that yields a NewsApi from a Retrofit instance. get() calls the static
 * provideNewsApi, which delegates to ApiModule and rejects null.
 */
package app.di2;

import com.evveria.app.data.news.remote.NewsApi;

public final class NewsApiFactory implements dagger.internal.Factory<NewsApi> {
    private final javax.inject.Provider<retrofit2.Retrofit> provider;

    public NewsApiFactory(javax.inject.Provider<retrofit2.Retrofit> provider) {
        this.provider = provider;
    }

    @Override
    public NewsApi get() {
        // Fetches Retrofit from the provider on each call; no NewsApi is stored here.
        return provideNewsApi(provider.get());
    }

    public static NewsApiFactory create(javax.inject.Provider<retrofit2.Retrofit> provider) {
        return new NewsApiFactory(provider);
    }

    public static NewsApi provideNewsApi(retrofit2.Retrofit client) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ApiModule.provideNewsApi(client));
    }
}
