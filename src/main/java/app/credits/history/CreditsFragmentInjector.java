/*
 * Puts the view model factory and navigator into a CreditsFragment's package-visible fields, which
 * onViewCreated and onItemClick then use.
 */
package app.credits.history;

import androidx.lifecycle.ViewModelProvider;

import app.credits.CreditsNavigator;

public final class CreditsFragmentInjector {
  public static void injectNavigator(CreditsFragment fragment, CreditsNavigator navigator) {
    fragment.navigator = navigator;
  }

  public static void injectViewModelFactory(
      CreditsFragment fragment, ViewModelProvider.Factory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
