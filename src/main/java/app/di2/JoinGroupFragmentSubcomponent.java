/*
 * Dagger Android injector for JoinGroupFragment, with a Builder factory typed to it.
 */
package app.di2;

import app.joingroup.JoinGroupFragment;

public interface JoinGroupFragmentSubcomponent extends dagger.android.AndroidInjector<JoinGroupFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<JoinGroupFragment> {}
}
