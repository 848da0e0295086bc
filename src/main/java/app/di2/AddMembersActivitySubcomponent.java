package app.di2;

import com.evveria.app.ui.group.members.invite.AddMembersActivity;

/**
 * Subcomponent for AddMembersActivity; its Builder must name the same type argument.
 */
public interface AddMembersActivitySubcomponent extends uk.b_2<AddMembersActivity> {
    interface Builder extends uk.b_2.a_2<AddMembersActivity> {}
}
