/*
 * Dagger factory that turns the Retrofit instance from its provider into a DocumentApi. get() goes
 * through the static provideDocumentApi, which calls ApiModule and throws if the result is null.
 */
package app.di2;

import com.evveria.app.data.document.remote.DocumentApi;

public final class DocumentApiFactory implements dagger.internal.Factory<DocumentApi> {
    private final javax.inject.Provider<retrofit2.Retrofit> provider;

    public DocumentApiFactory(javax.inject.Provider<retrofit2.Retrofit> provider) {
        this.provider = provider;
    }

    @Override
    public DocumentApi get() {
        // Fetches Retrofit afresh on each call; this factory caches neither the client nor the API
        // object.
        return provideDocumentApi(provider.get());
    }

    public static DocumentApiFactory create(javax.inject.Provider<retrofit2.Retrofit> provider) {
        return new DocumentApiFactory(provider);
    }

    public static DocumentApi provideDocumentApi(retrofit2.Retrofit client) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ApiModule.provideDocumentApi(client));
    }
}
