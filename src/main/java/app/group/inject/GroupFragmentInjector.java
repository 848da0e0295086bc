/*
 * Sets a GroupFragment's view model factory, router and preference helper by assigning its fields
 * directly, one static method per field; no method checks its argument, so whatever is passed,
 * null included, is stored.
 */
package app.group.inject;

import app.tour.ViewModelFactory;
import app.util.AppPreferences;

public final class GroupFragmentInjector {

    public static void injectViewModelFactory(GroupFragment instance,
                                              ViewModelFactory factory) {
        instance.factory = factory;
    }

    public static void injectRouter(GroupFragment instance,
                                    ActivityNavigator router) {
        instance.router = router;
    }

    public static void injectPreferenceHelper(GroupFragment instance,
                                              AppPreferences preferenceHelper) {
        instance.preferenceHelper = preferenceHelper;
    }
}
