/*
 * Assigns the view model factory and GroupRouter to ResultFragment's fields by direct writes, one
 * static method per field.
 */
package app.group2;

import app.tour.ViewModelFactory;

public final class ResultFieldInjector {
    public static void injectViewModelFactory(ResultFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectRouter(ResultFragment instance, GroupRouter router) {
        instance.router = router;
    }
}
