/*
 * Sets the fragment's two injected, package-visible fields directly, so a caller can supply the
 * navigator and view-model factory before onViewCreated uses them.
 */
package app.invite3;

import androidx.lifecycle.ViewModelProvider;

import group.invite.GroupInviteNavigator;

public final class InviteContactsInjector {
  public static void setNavigator(InviteContactsFragment instance,
      GroupInviteNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void setViewModelFactory(InviteContactsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
