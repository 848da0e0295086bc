/*
 * Assigns the view model factory, image helper and GroupRouter into CreateGroupFragment's fields,
 * one static method per field; the methods are independent and can run in any order.
 */
package app.group2;

import app.tour.ViewModelFactory;

import app.util.ImageHelper;

public final class ArgsFieldInjector {
    public static void injectFactory(CreateGroupFragment instance, ViewModelFactory factory) {
        instance.factory = factory;
    }

    public static void injectFileUtils(CreateGroupFragment instance, ImageHelper fileUtils) {
        instance.fileUtils = fileUtils;
    }

    public static void injectRouter(CreateGroupFragment instance, GroupRouter router) {
        instance.router = router;
    }
}
