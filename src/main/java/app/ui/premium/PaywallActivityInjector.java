/*
 * Static setters that write dependencies into a PaywallActivityV2's fields: the AnalyticsHelper
 * into appRepository, the AppPreferences into userRepository, and the ViewModelProvider.Factory
 * into viewModelFactory. Each call overwrites what the field held.
 */
package app.ui.premium;

import androidx.lifecycle.ViewModelProvider;

import com.evveria.app.ui.main.preferences.premium.PaywallActivityV2;

import app.util.AnalyticsHelper;
import app.util.AppPreferences;

public final class PaywallActivityInjector {
  public static void injectPreferenceStore(PaywallActivityV2 instance,
      AnalyticsHelper preferenceStore) {
    instance.appRepository = preferenceStore;
  }

  public static void injectNavigator(PaywallActivityV2 instance, AppPreferences navigator) {
    instance.userRepository = navigator;
  }

  public static void injectViewModelFactory(PaywallActivityV2 instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
