package app.di2;

/**
 * Subcomponent for SearchPublicGroupsFragment; Builder must keep the same type argument.
 */
public interface SearchPublicGroupsFragmentSubcomponent extends uk.b_2<groupsearch.SearchPublicGroupsFragment> {

    interface Builder extends uk.b_2.a_2<groupsearch.SearchPublicGroupsFragment> {
    }
}
