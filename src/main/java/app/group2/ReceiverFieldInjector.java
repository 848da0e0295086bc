/*
 * Writes the view model factory, image helper and GroupRouter into GroupEditFragment's fields, one
 * static method each; injectViewModelFactory assigns the field named factory.
 */
package app.group2;

import app.tour.ViewModelFactory;

import app.util.ImageHelper;

public final class ReceiverFieldInjector {
    public static void injectViewModelFactory(GroupEditFragment instance, ViewModelFactory viewModelFactory) {
        instance.factory = viewModelFactory;
    }

    public static void injectFileUtil(GroupEditFragment instance, ImageHelper fileUtil) {
        instance.fileUtil = fileUtil;
    }

    public static void injectRouter(GroupEditFragment instance, GroupRouter router) {
        instance.router = router;
    }
}
