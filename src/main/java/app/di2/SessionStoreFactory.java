package app.di2;

import android.app.Application;
import app.util.AnalyticsHelper;
import app.util.AppPreferences;

/**
 * Despite the name, this yields AnalyticsHelper. It takes application first and preferences
 * second, the reverse of AppSettingsFactory.
 */
public final class SessionStoreFactory implements wk.d_2<AnalyticsHelper> {
    private final cm.a_2<Application> applicationProvider;

    private final cm.a_2<AppPreferences> preferencesProvider;

    public SessionStoreFactory(cm.a_2<Application> applicationProvider,
                               cm.a_2<AppPreferences> preferencesProvider) {
        this.applicationProvider = applicationProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public AnalyticsHelper get() {
        // Both providers are queried on every call, and a new AnalyticsHelper results each time.
        return provideSessionStore(applicationProvider.get(), preferencesProvider.get());
    }

    public static SessionStoreFactory create(cm.a_2<Application> applicationProvider,
                                             cm.a_2<AppPreferences> preferencesProvider) {
        return new SessionStoreFactory(applicationProvider, preferencesProvider);
    }

    /**
     * Argument order must match AppModule.provideSessionStore: application, then preferences.
     */
    public static AnalyticsHelper provideSessionStore(Application application,
                                                      AppPreferences appPreferences) {
        return wk.g_2.e(AppModule.provideSessionStore(application, appPreferences));
    }
}
