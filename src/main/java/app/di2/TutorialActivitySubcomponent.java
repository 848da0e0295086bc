/*
 * Declares the Dagger Android injector for TutorialActivity, with Builder as its matching factory.
 */
package app.di2;

import com.evveria.app.ui.tutorial.TutorialActivity;

public interface TutorialActivitySubcomponent extends dagger.android.AndroidInjector<TutorialActivity> {

        interface Builder extends dagger.android.AndroidInjector.Factory<TutorialActivity> {
    }
}
