/*
 * Assigns the view-model factory and the navigator directly into the fragment's package-private
 * fields. The factory must be set before onViewCreated, which uses it, and the navigator before an
 * accept result arrives.
 */
package app.family.ui;

import androidx.lifecycle.ViewModelProvider;

import app.family.FamilyNavigator;

public final class FamilyInvitationsFragmentMembersInjector {
  public static void injectViewModelFactory(FamilyInvitationsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(FamilyInvitationsFragment instance,
      FamilyNavigator navigator) {
    instance.navigator = navigator;
  }
}
