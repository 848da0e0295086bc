package app.di2;

import app.joingroup.JoinGroupFragment;

/**
 * Subcomponent for JoinGroupFragment; its Builder must name the same type argument.
 */
public interface JoinGroupFragmentSubcomponent extends uk.b_2<JoinGroupFragment> {
    interface Builder extends uk.b_2.a_2<JoinGroupFragment> {}
}
