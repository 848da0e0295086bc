/*
 * Static factory methods that build app-wide objects from the Application or from each other. A
 * matching factory class in this package calls each method by name and rejects a null result. Both
 * preference wrappers take a SharedPreferences argument, so they share one store when that
 * argument comes from provideSharedPreferences. Crash reporting is chained: the Crashlytics
 * instance is passed into a CrashlyticsLogger, which callers see as ErrorHandler.
 */
package app.di2;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import app.di3.CrashlyticsLogger;
import app.di3.ErrorHandler;
import app.util.AnalyticsHelper;
import app.util.AppPreferences;
import app.util.DistanceFormatter;
import app.util.NotificationHelper;
import app.util.ShortcutHelper;
import app.util.TooltipPreferences;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import ui.CalendarGridBuilder;

public abstract class AppModule {
    static AnalyticsHelper provideSessionStore(Application application, AppPreferences appPreferences) {
        return new AnalyticsHelper(application, appPreferences);
    }
    static CalendarGridBuilder provideAppSettings(AppPreferences appPreferences, Application application) {
        // Hands the builder getApplicationContext() rather than the Application object, so it gets
        // the app-lifetime context.
        return new CalendarGridBuilder(appPreferences, application.getApplicationContext());
    }
    static ContentResolver provideContentResolver(Application application) {
        return application.getContentResolver();
    }
    static FirebaseCrashlytics provideCrashlytics() {
        return FirebaseCrashlytics.getInstance();
    }

    static DistanceFormatter provideDeviceInfo() {
        return new DistanceFormatter();
    }

    static ErrorHandler provideCrashReporter(FirebaseCrashlytics crashlytics) {
        // Callers depend only on the ErrorHandler interface, so replacing CrashlyticsLogger here
        // changes what every ErrorHandler built by this method does.
        return new CrashlyticsLogger(crashlytics);
    }

    static NotificationHelper provideAppInfo(Application application) {
        return new NotificationHelper(application);
    }

    static AppPreferences providePreferencesHelper(SharedPreferences sharedPreferences) {
        return new AppPreferences(sharedPreferences);
    }

    static SharedPreferences provideSharedPreferences(Application application) {
        // MODE_PRIVATE keeps the file private to this app. Renaming "main_setting" would point
        // both preference wrappers at a different file, and values saved under the old name would
        // no longer be read.
        return application.getSharedPreferences("main_setting", Context.MODE_PRIVATE);
    }

    static ShortcutHelper provideConnectivity(Application application) {
        return new ShortcutHelper(application);
    }

    static TelephonyManager provideTelephonyManager(Application application) {
        // The cast assumes getSystemService returns a TelephonyManager for TELEPHONY_SERVICE.
        return (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
    }

    static TooltipPreferences provideSettingsStore(SharedPreferences sharedPreferences) {
        return new TooltipPreferences(sharedPreferences);
    }
}
