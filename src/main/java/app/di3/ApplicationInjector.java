/*
 * Static setters that write already built collaborators into an application instance's fields.
 * Each writes exactly one field and returns, so calling one again replaces the earlier value.
 * injectSession stores the preferences helper in secondaryHelper.
 */
package app.di3;

import app.util.AnalyticsHelper;
import app.util.AppPreferences;

import com.evveria.app.ShubiApplication;
import com.evveria.app.data.user.UserRepositoryCoroutines;

public final class ApplicationInjector {
    public static void injectSession(ShubiApplication instance, AppPreferences helper) {
        instance.secondaryHelper = helper;
    }

    public static void injectBackend(ShubiApplication instance, AnalyticsHelper helper) {
        instance.analyticsHelper = helper;
    }

    public static void injectUserRepository(ShubiApplication instance, UserRepositoryCoroutines repository) {
        instance.userRepositoryCoroutines = repository;
    }
}
