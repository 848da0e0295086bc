/*
 * Dagger factory that supplies the Application's ContentResolver. get() fetches the Application
 * from its provider and passes it through the static provideContentResolver, which calls
 * AppModule.provideContentResolver and null-checks the result.
 */
package app.di2;

import android.app.Application;
import android.content.ContentResolver;

public final class ContentResolverFactory implements dagger.internal.Factory<ContentResolver> {
    private final javax.inject.Provider<Application> applicationProvider;

    public ContentResolverFactory(javax.inject.Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ContentResolver get() {
        return provideContentResolver(applicationProvider.get());
    }

    public static ContentResolverFactory create(javax.inject.Provider<Application> applicationProvider) {
        return new ContentResolverFactory(applicationProvider);
    }

    public static ContentResolver provideContentResolver(Application application) {
        // A null resolver from the module fails here with an exception rather than being injected.
        // Each get() repeats the lookup on the current Application.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideContentResolver(application));
    }
}
