package group2;

import androidx.lifecycle.l0_2;

public final class GroupFragmentInjector {
  /**
   * Both fields are package-visible and set directly. viewModelFactory must be set before
   * onViewCreated.
   */
  public static void injectNavigator(GroupListFragment instance, GroupNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(GroupListFragment instance,
      l0_2.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
