package app.di;

public final class BottomSheetInjector {
    /**
     * Assigns the field directly. Until this runs, C() returns null.
     */
    public static void injectAndroidInjector(
            InjectableBottomSheet injectableBottomSheet,
            uk.c_2<Object> dispatchingAndroidInjector) {
        injectableBottomSheet.androidInjector = dispatchingAndroidInjector;
    }
}
