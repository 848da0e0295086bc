package app.di2;

import com.evveria.app.ui.group.add.create.CreateGroupActivity;

/**
 * Subcomponent for CreateGroupActivity; its Builder must name the same type argument.
 */
public interface CreateGroupActivitySubcomponent extends uk.b_2<CreateGroupActivity> {

    interface Builder extends uk.b_2.a_2<CreateGroupActivity> {
    }
}
