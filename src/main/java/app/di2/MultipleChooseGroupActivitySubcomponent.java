package app.di2;

import com.evveria.app.ui.group.choosegroup.multiple.MultipleChooseGroupActivity;

/**
 * Subcomponent for MultipleChooseGroupActivity; its Builder must name the same type argument.
 */
public interface MultipleChooseGroupActivitySubcomponent extends uk.b_2<MultipleChooseGroupActivity> {
    interface Builder extends uk.b_2.a_2<MultipleChooseGroupActivity> {}
}
