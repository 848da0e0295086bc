/*
 * Static setters that store the PremiumNavigator and the ViewModelProvider.Factory into a
 * PremiumFragment's package-private fields, which the fragment reads once its view exists.
 */
package app.ui.premium;

import androidx.lifecycle.ViewModelProvider;

public final class PremiumFragmentInjector {
  public static void injectNavigator(PremiumFragment instance, PremiumNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(PremiumFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
