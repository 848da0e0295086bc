package app.di2;

import app.group.viewmodel.GroupDetailsFragment;

/**
 * Bound to app.group.viewmodel.GroupDetailsFragment, not the other fragments named
 * GroupDetailsFragment.
 */
public interface ViewModelGroupDetailsFragmentSubcomponent extends uk.b_2<GroupDetailsFragment> {
    interface Builder extends uk.b_2.a_2<GroupDetailsFragment> {}
}
