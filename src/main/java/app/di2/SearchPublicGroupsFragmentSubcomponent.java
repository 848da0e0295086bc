/*
 * Dagger Android injector for groupsearch.SearchPublicGroupsFragment, created through the nested
 * Builder.
 */
package app.di2;

public interface SearchPublicGroupsFragmentSubcomponent extends dagger.android.AndroidInjector<groupsearch.SearchPublicGroupsFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<groupsearch.SearchPublicGroupsFragment> {
    }
}
