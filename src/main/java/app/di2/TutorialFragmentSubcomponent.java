/*
 * Injector for app.injection.TutorialFragment, created through the nested Builder.
 */
package app.di2;

public interface TutorialFragmentSubcomponent extends dagger.android.AndroidInjector<app.injection.TutorialFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<app.injection.TutorialFragment> {
    }
}
