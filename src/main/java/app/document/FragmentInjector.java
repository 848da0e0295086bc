package app.document;

import androidx.lifecycle.ViewModelProvider;

import app.util.AppPreferences;

public final class FragmentInjector {
  /**
   * These write fragment fields directly, so those fields must stay visible in this package.
   */
  public static void injectRepository(DocumentEventsFragment instance,
      AppPreferences preferenceHelper) {
    instance.preferenceHelper = preferenceHelper;
  }

  public static void injectNavigator(DocumentEventsFragment instance, Navigator router2) {
    instance.router2 = router2;
  }

  /**
   * Sets the field named router. The Navigator goes into router2 instead.
   */
  public static void injectViewModelFactory(DocumentEventsFragment instance,
      ViewModelProvider.Factory router) {
    instance.router = router;
  }
}
