/*
 * Dagger factory that turns the supplied Retrofit instance into a CommentsApi. get() calls the
 * static provideCommentsApi, which delegates to ApiModule and throws if the module yields null.
 */
package app.di2;

import com.evveria.app.data.comments.remote.CommentsApi;

public final class CommentsApiFactory implements dagger.internal.Factory<CommentsApi> {
    private final javax.inject.Provider<retrofit2.Retrofit> provider;

    public CommentsApiFactory(javax.inject.Provider<retrofit2.Retrofit> provider) {
        this.provider = provider;
    }

    @Override
    public CommentsApi get() {
        // Fetches a Retrofit from the provider each time, so this factory keeps no instance of its
        // own.
        return provideCommentsApi(provider.get());
    }

    public static CommentsApiFactory create(javax.inject.Provider<retrofit2.Retrofit> provider) {
        return new CommentsApiFactory(provider);
    }

    public static CommentsApi provideCommentsApi(retrofit2.Retrofit client) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ApiModule.provideCommentsApi(client));
    }
}
