package app.di2;

/**
 * Subcomponent for GroupListFragment; Builder must keep the same type argument.
 */
public interface GroupListFragmentSubcomponent extends uk.b_2<group2.GroupListFragment> {

    interface Builder extends uk.b_2.a_2<group2.GroupListFragment> {
    }
}
