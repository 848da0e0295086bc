/*
 * Static setters for the navigator and view-model factory fields of a GroupListFragment. The
 * factory must be set before onViewCreated, which uses it.
 */
package group2;

import androidx.lifecycle.ViewModelProvider;

public final class GroupFragmentInjector {
  public static void injectNavigator(GroupListFragment instance, GroupNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(GroupListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
