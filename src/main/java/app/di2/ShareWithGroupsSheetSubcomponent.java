/*
 * Dagger Android injector for app.group.models.ShareWithGroupsSheet, with a Builder factory typed
 * to it.
 */
package app.di2;

import app.group.models.ShareWithGroupsSheet;

public interface ShareWithGroupsSheetSubcomponent extends dagger.android.AndroidInjector<ShareWithGroupsSheet> {
    interface Builder extends dagger.android.AndroidInjector.Factory<ShareWithGroupsSheet> {}
}
