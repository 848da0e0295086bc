/*
 * Assigns each of ProfileFragment's five injected dependencies through its own static setter,
 * which takes the fragment and the value. Each setter writes a package-private field directly and
 * is independent of the others, so they can be called in any order.
 */
package profile2;

import androidx.lifecycle.ViewModelProvider;

import app.di3.ExecutorsModule;
import app.navigation3.Navigator;
import app.util.AppPreferences;
import app.util.ImageHelper;

// This class is used for injection of ProfileFragment.
public final class ProfileFragmentInjector {

	public static void setSchedulers(ProfileFragment instance, ExecutorsModule schedulers) {
		instance.schedulers = schedulers;
	}

	public static void setViewModelFactory(ProfileFragment instance, ViewModelProvider.Factory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}

	public static void setNavigator(ProfileFragment instance, Navigator navigator) {
		instance.navigator = navigator;
	}

	public static void setResultHandler(ProfileFragment instance, AppPreferences resultHandler) {
		instance.resultHandler = resultHandler;
	}

	public static void setFileHelper(ProfileFragment instance, ImageHelper fileHelper) {
		instance.fileHelper = fileHelper;
	}
}
