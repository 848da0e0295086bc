package app.di2;

import com.evveria.app.ui.group.view.GroupViewActivity;

/**
 * Subcomponent for GroupViewActivity; its Builder must name the same type argument.
 */
public interface GroupViewActivitySubcomponent extends uk.b_2<GroupViewActivity> {

    interface Builder extends uk.b_2.a_2<GroupViewActivity> {}
}
