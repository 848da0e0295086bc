package app.di2;

import groupedit.GroupEditFragment;

/**
 * Subcomponent for GroupEditFragment; its Builder must name the same type argument.
 */
public interface GroupEditFragmentSubcomponent extends uk.b_2<GroupEditFragment> {
    interface Builder extends uk.b_2.a_2<GroupEditFragment> {}
}
