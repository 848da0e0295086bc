/*
 * Static setters the dependency graph calls with a view-model factory and a FamilyNavigator; each
 * writes one field as given, with no null check.
 */
package app.family2;

import androidx.lifecycle.ViewModelProvider;

import app.family.FamilyNavigator;

/**
 * Writes the package-private fields of FamilyDetailsFragment. It must run before onViewCreated.
 */
public final class FamilyDetailsFragment_MembersInjector {
  public static void injectViewModelFactory(FamilyDetailsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(FamilyDetailsFragment instance, FamilyNavigator navigator) {
    instance.navigator = navigator;
  }
}
