/*
 * Static setters assign the fragment's package-private viewModelFactory and navigator fields; both
 * must run before onViewCreated, which uses the factory at once and the navigator on later
 * navigation.
 */
package app.group.drawing;

import androidx.lifecycle.ViewModelProvider;

import app.ui.navigation.AppNavigator;

public final class DocumentDrawFragmentMembersInjector {

  public static void injectViewModelFactory(DocumentDrawFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(DocumentDrawFragment instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }
}
