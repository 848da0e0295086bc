package app.di2;

import com.evveria.app.ui.group.choosegroup.ChooseGroupActivity;

/**
 * Subcomponent for ChooseGroupActivity; its Builder must name the same type argument.
 */
public interface ChooseGroupActivitySubcomponent extends uk.b_2<ChooseGroupActivity> {
    interface Builder extends uk.b_2.a_2<ChooseGroupActivity> {
    }
}
