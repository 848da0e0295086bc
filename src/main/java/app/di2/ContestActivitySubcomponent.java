package app.di2;

import com.evveria.app.ui.main.preferences.contest.ContestActivity;

/**
 * Subcomponent for ContestActivity; its Builder must name the same type argument.
 */
public interface ContestActivitySubcomponent extends uk.b_2<ContestActivity> {

    interface Builder extends uk.b_2.a_2<ContestActivity> {
    }
}
