/*
 * Writes dependencies straight into DocumentEventsFragment fields, one static method per field:
 * the preferences, the Navigator and the view-model factory.
 */
package app.document;

import androidx.lifecycle.ViewModelProvider;

import app.util.AppPreferences;

public final class FragmentInjector {
  /**
   * The AppPreferences object is stored in the fragment's preferenceHelper field.
   */
  public static void injectRepository(DocumentEventsFragment instance,
      AppPreferences preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }

  public static void injectNavigator(DocumentEventsFragment instance, Navigator router2) {
    instance.router = router2;
  }

  /**
   * Sets the fragment's view-model factory; the Navigator goes into router.
   */
  public static void injectViewModelFactory(DocumentEventsFragment instance,
      ViewModelProvider.Factory router) {
    instance.viewModelFactory = router;
  }
}
