/*
 * Static setters that assign the fragment's package-private dependencies one by one. All four must
 * run before onViewCreated, which uses viewModelFactory and sessionManager, and before any click,
 * which uses networkMonitor and dialogHelper.
 */
package confirmation;

import androidx.lifecycle.ViewModelProvider;

import app.util.ConnectivityLiveData;
import app.util.AppPreferences;

import app.navigation3.Navigator;

public final class ConfirmationFragmentInjector {
  public static void injectNetworkMonitor(
      ConfirmationFragment instance,
      ConnectivityLiveData networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  public static void injectSessionManager(
      ConfirmationFragment instance,
      AppPreferences sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectDialogHelper(
      ConfirmationFragment instance,
      Navigator dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectViewModelFactory(ConfirmationFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
