/*
 * Dagger factory for the ErrorHandler binding. get() takes a FirebaseCrashlytics from its provider
 * and passes it to the static provideCrashReporter. That method calls
 * AppModule.provideCrashReporter, which wraps the instance in a CrashlyticsLogger, and rejects a
 * null result.
 */
package app.di2;

import app.di3.ErrorHandler;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashReporterFactory implements dagger.internal.Factory<ErrorHandler> {
    private final javax.inject.Provider<FirebaseCrashlytics> crashlyticsProvider;

    public CrashReporterFactory(javax.inject.Provider<FirebaseCrashlytics> crashlyticsProvider) {
        this.crashlyticsProvider = crashlyticsProvider;
    }

    @Override
    public ErrorHandler get() {
        // Requests Crashlytics from the provider on each call, so every get() returns a newly
        // constructed logger around whatever instance that provider gives.
        return provideCrashReporter(crashlyticsProvider.get());
    }

    public static CrashReporterFactory create(javax.inject.Provider<FirebaseCrashlytics> crashlyticsProvider) {
        return new CrashReporterFactory(crashlyticsProvider);
    }

    public static ErrorHandler provideCrashReporter(FirebaseCrashlytics crashlytics) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideCrashReporter(crashlytics));
    }
}
