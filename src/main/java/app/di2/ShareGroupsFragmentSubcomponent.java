/*
 * Dagger Android injector for app.eventshare.ShareGroupsFragment, with a Builder factory typed to
 * it.
 */
package app.di2;

import app.eventshare.ShareGroupsFragment;

public interface ShareGroupsFragmentSubcomponent extends dagger.android.AndroidInjector<ShareGroupsFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<ShareGroupsFragment> {}
}
