/*
 * Sets JoinGroupFragment's package-visible navigator and viewModelFactory fields; the factory must
 * be injected before onViewCreated builds the ViewModelProvider.
 */
package app.joingroup;

import androidx.lifecycle.ViewModelProvider;

public final class JoinGroupFragmentInjector {

  public static void injectNavigator(JoinGroupFragment instance, GroupNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(JoinGroupFragment instance, ViewModelProvider.Factory vm) {
    instance.viewModelFactory = vm;
  }
}
