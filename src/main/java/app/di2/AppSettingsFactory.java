/*
 * Dagger factory that builds a CalendarGridBuilder by pulling AppPreferences and the Application
 * from its two providers and passing them to AppModule.provideAppSettings. The static create
 * method wires the providers in. The static provideAppSettings adds a null check around the module
 * call.
 */
package app.di2;

import android.app.Application;
import app.util.AppPreferences;
import ui.CalendarGridBuilder;

public final class AppSettingsFactory implements dagger.internal.Factory<CalendarGridBuilder> {
    private final javax.inject.Provider<AppPreferences> preferencesProvider;

    private final javax.inject.Provider<Application> applicationProvider;

    public AppSettingsFactory(javax.inject.Provider<AppPreferences> preferencesProvider,
                              javax.inject.Provider<Application> applicationProvider) {
        this.preferencesProvider = preferencesProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public CalendarGridBuilder get() {
        // Evaluates preferences before the application, in argument order. Nothing is cached here,
        // so each get() asks the module for a new builder.
        return provideAppSettings(preferencesProvider.get(), applicationProvider.get());
    }

    public static AppSettingsFactory create(javax.inject.Provider<AppPreferences> preferencesProvider,
                                            javax.inject.Provider<Application> applicationProvider) {
        return new AppSettingsFactory(preferencesProvider, applicationProvider);
    }

    public static CalendarGridBuilder provideAppSettings(AppPreferences appPreferences,
                                                         Application application) {
        // checkNotNullFromProvides throws if the module returns null, so the injection site never
        // receives null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideAppSettings(appPreferences, application));
    }
}
