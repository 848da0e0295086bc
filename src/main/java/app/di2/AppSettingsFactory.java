package app.di2;

import android.app.Application;
import app.util.AppPreferences;
import ui.CalendarGridBuilder;

/**
 * Yields CalendarGridBuilder despite the name. It takes preferences first and application second,
 * the reverse of SessionStoreFactory.
 */
public final class AppSettingsFactory implements wk.d_2<CalendarGridBuilder> {
    private final cm.a_2<AppPreferences> preferencesProvider;

    private final cm.a_2<Application> applicationProvider;

    public AppSettingsFactory(cm.a_2<AppPreferences> preferencesProvider,
                              cm.a_2<Application> applicationProvider) {
        this.preferencesProvider = preferencesProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public CalendarGridBuilder get() {
        // Both providers are queried on every call, and a new builder results each time.
        return provideAppSettings(preferencesProvider.get(), applicationProvider.get());
    }

    public static AppSettingsFactory create(cm.a_2<AppPreferences> preferencesProvider,
                                            cm.a_2<Application> applicationProvider) {
        return new AppSettingsFactory(preferencesProvider, applicationProvider);
    }

    /**
     * Argument order must match AppModule.provideAppSettings: preferences, then application.
     */
    public static CalendarGridBuilder provideAppSettings(AppPreferences appPreferences,
                                                         Application application) {
        return wk.g_2.e(AppModule.provideAppSettings(appPreferences, application));
    }
}
