package app.di2;

import app.groupdetails.GroupDetailsFragment;

/**
 * Bound to app.groupdetails.GroupDetailsFragment; the other same-named fragments have their own
 * subcomponents.
 */
public interface GroupDetailsFragmentSubcomponent extends uk.b_2<GroupDetailsFragment> {
    interface Builder extends uk.b_2.a_2<GroupDetailsFragment> { }
}
