/*
 * Sets the view model factory and GroupRouter on CreateGroupActivityV2 through direct field
 * writes, one static method per field, callable in either order.
 */
package app.group2;

import app.tour.ViewModelFactory;

import com.evveria.app.ui.group.add.create.CreateGroupActivityV2;

public final class CreateGroupActivityInjector {
    public static void injectFactory(CreateGroupActivityV2 activity, ViewModelFactory factory) {
        activity.factory = factory;
    }

    public static void injectRouter(CreateGroupActivityV2 activity, GroupRouter router) {
        activity.router = router;
    }
}
