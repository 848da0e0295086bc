package app.di2;

import com.evveria.app.ui.tutorial.TutorialActivity;

/**
 * Subcomponent for TutorialActivity; Builder must keep the same type argument.
 */
public interface TutorialActivitySubcomponent extends uk.b_2<TutorialActivity> {

        interface Builder extends uk.b_2.a_2<TutorialActivity> {
    }
}
