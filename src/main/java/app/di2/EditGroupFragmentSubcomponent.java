package app.di2;

import app.group.edit.EditGroupFragment;

/**
 * Subcomponent for EditGroupFragment; its Builder must name the same type argument.
 */
public interface EditGroupFragmentSubcomponent extends uk.b_2<EditGroupFragment> {
    interface Builder extends uk.b_2.a_2<EditGroupFragment> {}
}
