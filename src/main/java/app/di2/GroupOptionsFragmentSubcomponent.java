package app.di2;

import app.group.options.GroupOptionsFragment;

/**
 * Subcomponent for GroupOptionsFragment; its Builder must name the same type argument.
 */
public interface GroupOptionsFragmentSubcomponent extends uk.b_2<GroupOptionsFragment> {
    interface Builder extends uk.b_2.a_2<GroupOptionsFragment> {}
}
