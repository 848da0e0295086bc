/*
 * Puts the navigator and view model factory into an InviteFragment's package-visible fields, which
 * onViewCreated and the observers then use.
 */
package app.group.invite;

import androidx.lifecycle.ViewModelProvider;

import app.group.viewmodel.AppNavigator;

public final class InviteFragmentInjector {
  public static void injectNavigator(InviteFragment fragment, AppNavigator navigator) {
    fragment.navigator = navigator;
  }

  public static void injectViewModelFactory(
      InviteFragment fragment, ViewModelProvider.Factory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
