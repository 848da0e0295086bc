/*
 * Assigns RegistrationFragment's package-private dependency fields, each method copying its
 * argument into the matching field. All four must run before the fragment's view is created, since
 * onViewCreated reads viewModelFactory and the click handlers read the other three.
 */
package registration;

import androidx.lifecycle.ViewModelProvider;

import app.navigation3.Navigator;
import app.util.AppPreferences;
import app.util.ConnectivityLiveData;

public final class RegistrationFragmentInjector {

  public static void injectNetworkChecker(RegistrationFragment target, ConnectivityLiveData networkChecker) {
    target.networkChecker = networkChecker;
  }

  public static void injectProgressController(RegistrationFragment target, AppPreferences progressController) {
    target.progressController = progressController;
  }

  public static void injectNavigator(RegistrationFragment target, Navigator navigator) {
    target.navigator = navigator;
  }

  public static void injectViewModelFactory(RegistrationFragment target, ViewModelProvider.Factory viewModelFactory) {
    target.viewModelFactory = viewModelFactory;
  }
}
