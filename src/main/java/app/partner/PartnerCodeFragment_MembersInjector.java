/*
 * Sets the navigator and view-model factory fields of an existing PartnerCodeFragment;
 * onViewCreated and onCodeValidated read them later.
 */
package app.partner;

import androidx.lifecycle.ViewModelProvider;

import app.credits.CreditsNavigator;

public final class PartnerCodeFragment_MembersInjector {
  public static void injectNavigator(PartnerCodeFragment instance, CreditsNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(PartnerCodeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
