package app.di2;

import app.group.inject.GroupFragment;

/**
 * Subcomponent for GroupFragment; its Builder must name the same type argument.
 */
public interface GroupFragmentSubcomponent extends uk.b_2<GroupFragment> {
    interface Builder extends uk.b_2.a_2<GroupFragment> { }
}
