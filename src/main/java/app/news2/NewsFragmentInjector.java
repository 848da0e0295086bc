/*
 * Static setters that fill the four package-private dependency fields of a NewsFragment. They must
 * run before onViewCreated, which reads the view model factory and the preferences, and before any
 * tap that uses the navigator.
 */
package app.news2;

import android.content.ContentResolver;

import androidx.lifecycle.ViewModelProvider;

import app.util.AppPreferences;

public final class NewsFragmentInjector {
	public static void injectContentResolver(NewsFragment instance,
			ContentResolver contentResolver) {
		instance.contentResolver = contentResolver;
	}

	public static void injectPreferences(NewsFragment instance,
			AppPreferences preferences) {
		instance.preferences = preferences;
	}

	public static void injectNavigator(NewsFragment instance,
			NewsNavigator navigator) {
		instance.navigator = navigator;
	}

	public static void injectViewModelFactory(NewsFragment instance,
			ViewModelProvider.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
