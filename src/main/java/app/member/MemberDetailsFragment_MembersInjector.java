/*
 * Sets MemberDetailsFragment's package-private dependencies by plain field assignment, one static
 * method per field. All three must run before onViewCreated, which reads viewModelFactory, and
 * before any handler uses navigator or sessionManager.
 */
package app.member;

import androidx.lifecycle.ViewModelProvider;

import app.family.FamilyNavigator;
import app.util.AppPreferences;

public final class MemberDetailsFragment_MembersInjector {

  public static void injectSessionManager(MemberDetailsFragment instance,
                                          AppPreferences sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectNavigator(MemberDetailsFragment instance,
                                     FamilyNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(MemberDetailsFragment instance,
                                            ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
