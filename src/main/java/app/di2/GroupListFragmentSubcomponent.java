/*
 * Declares the injector for group2.GroupListFragment together with its Builder factory.
 */
package app.di2;

public interface GroupListFragmentSubcomponent extends dagger.android.AndroidInjector<group2.GroupListFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<group2.GroupListFragment> {
    }
}
