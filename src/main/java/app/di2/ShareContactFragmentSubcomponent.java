/*
 * Dagger Android injector for eventshare.ShareContactFragment, with a matching Builder factory.
 */
package app.di2;

import eventshare.ShareContactFragment;

public interface ShareContactFragmentSubcomponent extends dagger.android.AndroidInjector<ShareContactFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<ShareContactFragment> {}
}
