/*
 * Static setters for dependency injection, each assigning one of the fragment's package-private
 * fields: the session, the navigator or the view model factory. The fragment reads these fields
 * once its view is created.
 */
package app.lanvora;

import androidx.lifecycle.ViewModelProvider;

import app.util.AppPreferences;

public final class LanvoRaFragment_MembersInjector {
  public static void injectSession(LanvoRaFragment instance, AppPreferences session) {
    instance.session = session;
  }

  public static void injectNavigator(LanvoRaFragment instance, LanvoRaNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(LanvoRaFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
