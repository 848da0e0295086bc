package app.di2;

import com.evveria.app.ui.group.search_public.SearchPublicGroupsActivity;

/**
 * Subcomponent for SearchPublicGroupsActivity; its Builder must name the same type argument.
 */
public interface SearchPublicGroupsActivitySubcomponent extends uk.b_2<SearchPublicGroupsActivity> {

    interface Builder extends uk.b_2.a_2<SearchPublicGroupsActivity> {}
}
