/*
 * Dagger factory that builds an AnalyticsHelper from the Application and AppPreferences supplied
 * by its two providers. get() passes both to the static provideSessionStore, which calls
 * AppModule.provideSessionStore and throws if the module returns null. create is the entry point
 * for wiring the providers.
 */
package app.di2;

import android.app.Application;
import app.util.AnalyticsHelper;
import app.util.AppPreferences;

public final class SessionStoreFactory implements dagger.internal.Factory<AnalyticsHelper> {
    private final javax.inject.Provider<Application> applicationProvider;

    private final javax.inject.Provider<AppPreferences> preferencesProvider;

    public SessionStoreFactory(javax.inject.Provider<Application> applicationProvider,
                               javax.inject.Provider<AppPreferences> preferencesProvider) {
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public AnalyticsHelper get() {
        // The application is fetched before the preferences, in argument order. Nothing is cached,
        // so each get() yields a newly constructed AnalyticsHelper.
        return provideSessionStore(applicationProvider.get(), preferencesProvider.get());
    }

    public static SessionStoreFactory create(javax.inject.Provider<Application> applicationProvider,
                                             javax.inject.Provider<AppPreferences> preferencesProvider) {
        return new SessionStoreFactory(applicationProvider, preferencesProvider);
    }

    public static AnalyticsHelper provideSessionStore(Application application,
                                                      AppPreferences appPreferences) {
        // Fails fast with an exception on a null module result instead of injecting null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideSessionStore(application, appPreferences));
    }
}
