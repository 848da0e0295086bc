/*
 * Lets the dependency graph fill four TutorialFragment fields from outside the fragment, with each
 * method assigning one field directly. Nothing is checked or copied: a null argument is stored as
 * is, a repeated call keeps the last value, and the fragment only has these dependencies after the
 * setters have run.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.util.AppPreferences;
import app.util.ConnectivityLiveData;

/**
 * Static setters for the injected fields of {@link TutorialFragment}.
 */
public final class ViewModelInjector {

	public static void injectHelper(TutorialFragment instance,
	                                ConnectivityLiveData connectivityLiveData) {
		instance.connectivityLiveData = connectivityLiveData;
	}

	public static void injectRouter(TutorialFragment instance,
	                                AppPreferences appPreferences) {
		instance.appPreferences = appPreferences;
	}

	public static void injectPresenterFactory(TutorialFragment instance,
	                                          SynchronizationRouter synchronizationRouter) {
		instance.synchronizationRouter = synchronizationRouter;
	}

	public static void injectLifecycleFactory(TutorialFragment instance,
	                                          ViewModelProvider.Factory lifecyclePresenterFactory) {
		instance.viewModelFactory = lifecyclePresenterFactory;
	}

}
