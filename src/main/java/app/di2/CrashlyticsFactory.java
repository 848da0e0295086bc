/*
 * Dagger factory for FirebaseCrashlytics. It needs no dependencies, so create returns one shared
 * factory instance. get() returns the Crashlytics instance obtained through AppModule,
 * null-checked.
 */
package app.di2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashlyticsFactory implements dagger.internal.Factory<FirebaseCrashlytics> {
    @Override
    public FirebaseCrashlytics get() {
        return provideCrashlytics();
    }

    public static CrashlyticsFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FirebaseCrashlytics provideCrashlytics() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.provideCrashlytics());
    }

    /**
     * Holder class: the JVM builds INSTANCE once, the first time create() touches this class.
     */
    private static final class InstanceHolder {
        private static final CrashlyticsFactory INSTANCE = new CrashlyticsFactory();
    }
}
