package app.di2;

import app.group.details.GroupDetailsFragment;

/**
 * Bound to app.group.details.GroupDetailsFragment, not the other fragments named
 * GroupDetailsFragment.
 */
public interface DetailsGroupDetailsFragmentSubcomponent extends uk.b_2<GroupDetailsFragment> {
    interface Builder extends uk.b_2.a_2<GroupDetailsFragment> { }
}
