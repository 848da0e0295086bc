package app.di2;

import com.evveria.app.ui.group.add.create.CreateGroupActivityV2;

/**
 * Subcomponent for CreateGroupActivityV2; its Builder must name the same type argument.
 */
public interface CreateGroupActivityV2Subcomponent extends uk.b_2<CreateGroupActivityV2> {

    interface Builder extends uk.b_2.a_2<CreateGroupActivityV2> {}
}
