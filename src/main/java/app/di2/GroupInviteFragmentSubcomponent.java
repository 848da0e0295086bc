/*
 * Dagger Android injector for app.groupinvite.GroupInviteFragment, created through the nested
 * Builder.
 */
package app.di2;

public interface GroupInviteFragmentSubcomponent extends dagger.android.AndroidInjector<app.groupinvite.GroupInviteFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<app.groupinvite.GroupInviteFragment> {
    }
}
