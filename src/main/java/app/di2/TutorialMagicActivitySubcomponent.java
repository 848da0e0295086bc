package app.di2;

import com.evveria.app.ui.documents.tutorial.TutorialMagicActivity;

/**
 * Subcomponent for TutorialMagicActivity; Builder must keep the same type argument.
 */
public interface TutorialMagicActivitySubcomponent extends uk.b_2<TutorialMagicActivity> {

        interface Builder extends uk.b_2.a_2<TutorialMagicActivity> {
    }
}
