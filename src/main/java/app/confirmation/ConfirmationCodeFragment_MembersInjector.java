/*
 * Assigns the fragment's package-private presenter and viewModelFactory fields from outside the
 * class; both must run before the fragment's onViewCreated, which reads viewModelFactory.
 */
package app.confirmation;

import androidx.lifecycle.ViewModelProvider;

import app.profile.ProfileNavigator;

public final class ConfirmationCodeFragment_MembersInjector {
  public static void injectPresenter(ConfirmationCodeFragment instance, ProfileNavigator presenter) {
    instance.presenter = presenter;
  }

  public static void injectViewModelFactory(ConfirmationCodeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
