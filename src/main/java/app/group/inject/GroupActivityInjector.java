/*
 * Sets the router and preference helper of a GroupActivityV2 by writing its fields directly, one
 * static method per field.
 */
package app.group.inject;

import com.evveria.app.ui.group.GroupActivityV2;

import app.util.AppPreferences;

public final class GroupActivityInjector {

    public static void injectRouter(GroupActivityV2 instance,
                                    ActivityNavigator router) {
        instance.router = router;
    }

    public static void injectPreferenceHelper(GroupActivityV2 instance,
                                              AppPreferences preferenceHelper) {
        instance.preferenceHelper = preferenceHelper;
    }
}
