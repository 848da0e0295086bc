/*
 * Assigns the package-private navigator and view-model factory fields of
 * FamilyMemberDetailsFragment; both must be set before the fragment's onViewCreated uses them.
 */
package familymember;

import androidx.lifecycle.ViewModelProvider;

import app.family.FamilyNavigator;

public final class FamilyMemberDetailsFragmentInjector {
  public static void injectNavigator(FamilyMemberDetailsFragment instance,
      FamilyNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(FamilyMemberDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
