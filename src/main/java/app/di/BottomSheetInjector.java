package app.di;

public final class BottomSheetInjector {
    /**
     * Assigns the field directly. Until this runs, androidInjector() returns null.
     */
    public static void injectAndroidInjector(
            InjectableBottomSheet injectableBottomSheet,
            dagger.android.DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        injectableBottomSheet.androidInjector = dispatchingAndroidInjector;
    }
}
