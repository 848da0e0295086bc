/*
 * Sets GroupMembersFragment's package-private dependencies from outside the class, using one
 * static setter per field. The group actions and view model factory must be set before the
 * fragment's onViewCreated uses them.
 */
package app.group.members;

import androidx.lifecycle.ViewModelProvider;

import app.util.AppPreferences;

public final class GroupMembersFragmentInjector {
  public static void injectRouter(GroupMembersFragment instance, AppPreferences router) {
    instance.router = router;
  }

  public static void injectGroupActions(GroupMembersFragment instance, GroupActions groupActions) {
    instance.groupActions = groupActions;
  }

  public static void injectViewModelFactory(GroupMembersFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
