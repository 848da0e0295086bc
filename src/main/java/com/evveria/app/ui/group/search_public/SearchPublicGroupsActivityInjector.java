/*
 * Assigns the navigator that SearchPublicGroupsActivity's onCreate dereferences, so it must run
 * before that onCreate.
 */
package com.evveria.app.ui.group.search_public;

import groupsearch.GroupNavigator;

public final class SearchPublicGroupsActivityInjector {
    public static void injectNavigator(SearchPublicGroupsActivity activity, GroupNavigator x) {
        activity.navigator = x;
    }
}
