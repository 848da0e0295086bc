/*
 * Writes PreferencesFragment's package-visible dependency fields. The view model factory must be
 * set before onViewCreated, which builds the view model; the navigator, preferences and shortcut
 * helper are used by click handlers, logout and the tour methods.
 */
package profile;

import android.content.ContentResolver;

import androidx.lifecycle.ViewModelProvider;

import app.util.AppPreferences;
import app.util.ShortcutHelper;

public final class PreferencesFragmentInjector {
    public static void injectContentResolver(PreferencesFragment fragment, ContentResolver contentResolver) {
        fragment.contentResolver = contentResolver;
    }

    public static void injectSettings2(PreferencesFragment fragment, AppPreferences settings2) {
        fragment.settings2 = settings2;
    }

    public static void injectNavigator(PreferencesFragment fragment, AppNavigator navigator) {
        fragment.navigator = navigator;
    }

    /**
     * The fragment calls clearDynamicShortcuts on this during logout.
     */
    public static void injectAnalytics(PreferencesFragment fragment, ShortcutHelper analytics) {
        fragment.analytics = analytics;
    }

    public static void injectViewModelFactory(PreferencesFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
