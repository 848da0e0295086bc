/*
 * Dagger Android injector declaration for TutorialMagicActivity; its Builder is the factory that
 * creates one per activity.
 */
package app.di2;

import com.evveria.app.ui.documents.tutorial.TutorialMagicActivity;

public interface TutorialMagicActivitySubcomponent extends dagger.android.AndroidInjector<TutorialMagicActivity> {

        interface Builder extends dagger.android.AndroidInjector.Factory<TutorialMagicActivity> {
    }
}
