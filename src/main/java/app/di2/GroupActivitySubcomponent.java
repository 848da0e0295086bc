package app.di2;

import com.evveria.app.ui.group.GroupActivityV2;

/**
 * Subcomponent for GroupActivityV2; its Builder must name the same type argument.
 */
public interface GroupActivitySubcomponent extends uk.b_2<GroupActivityV2> {

    interface Builder extends uk.b_2.a_2<GroupActivityV2> {}
}
