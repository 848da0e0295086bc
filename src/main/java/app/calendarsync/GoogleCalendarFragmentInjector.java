/*
 * Static setters that inject the fragment's package-private dependencies, one field per setter;
 * viewModelFactory and preferences must be set before the fragment's onViewCreated runs.
 */
package app.calendarsync;

import profile.AppNavigator;

import androidx.lifecycle.ViewModelProvider;

import app.util.AnalyticsHelper;
import app.util.AppPreferences;

public final class GoogleCalendarFragmentInjector {

    public static void setAnalytics(GoogleCalendarFragment googleCalendarFragment, AnalyticsHelper analytics) {
        googleCalendarFragment.analytics = analytics;
    }

    public static void setPreferences(GoogleCalendarFragment googleCalendarFragment, AppPreferences preferences) {
        googleCalendarFragment.preferences = preferences;
    }

    public static void setSyncManager(GoogleCalendarFragment googleCalendarFragment, AppNavigator syncManager) {
        googleCalendarFragment.syncManager = syncManager;
    }

    public static void setViewModelFactory(GoogleCalendarFragment googleCalendarFragment, ViewModelProvider.Factory viewModelFactory) {
        googleCalendarFragment.viewModelFactory = viewModelFactory;
    }
}
