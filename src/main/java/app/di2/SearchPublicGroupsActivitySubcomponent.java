/*
 * Dagger Android injector for SearchPublicGroupsActivity, with a nested Builder factory typed to
 * that same activity.
 */
package app.di2;

import com.evveria.app.ui.group.search_public.SearchPublicGroupsActivity;

public interface SearchPublicGroupsActivitySubcomponent extends dagger.android.AndroidInjector<SearchPublicGroupsActivity> {

    interface Builder extends dagger.android.AndroidInjector.Factory<SearchPublicGroupsActivity> {}
}
