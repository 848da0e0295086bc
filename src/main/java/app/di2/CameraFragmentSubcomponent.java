/*
 * Dagger Android injector for app.scanning.CameraFragment, with its factory in Builder.
 */
package app.di2;

public interface CameraFragmentSubcomponent extends dagger.android.AndroidInjector<app.scanning.CameraFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<app.scanning.CameraFragment> {
    }
}
