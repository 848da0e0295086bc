package app.di2;

import com.evveria.app.ui.group.add.AddGroupActivity;

/**
 * Subcomponent for AddGroupActivity; its Builder must name the same type argument.
 */
public interface AddGroupActivitySubcomponent extends uk.b_2<AddGroupActivity> {

    interface Builder extends uk.b_2.a_2<AddGroupActivity> {}
}
