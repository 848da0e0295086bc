/*
 * Dagger Android injector for app.document.ShareWithGroupsDialog, with a matching Builder factory.
 */
package app.di2;

import app.document.ShareWithGroupsDialog;

public interface ShareWithGroupsDialogSubcomponent extends dagger.android.AndroidInjector<ShareWithGroupsDialog> {
    interface Builder extends dagger.android.AndroidInjector.Factory<ShareWithGroupsDialog> { }
}
