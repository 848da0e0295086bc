package app.di2;

import com.evveria.app.data.news.remote.NewsApi;

/**
 * Builds NewsApi through ApiModule. Nothing is cached, so every get() repeats the work.
 */
public final class NewsApiFactory implements wk.d_2<NewsApi> {
    private final cm.a_2<bp.v_2> provider;

    public NewsApiFactory(cm.a_2<bp.v_2> provider) {
        this.provider = provider;
    }

    @Override
    public NewsApi get() {
        return provideNewsApi(provider.get());
    }

    public static NewsApiFactory create(cm.a_2<bp.v_2> provider) {
        return new NewsApiFactory(provider);
    }

    /**
     * Static entry for callers that already hold a client.
     */
    public static NewsApi provideNewsApi(bp.v_2 client) {
        return wk.g_2.e(ApiModule.provideNewsApi(client));
    }
}
