/*
 * Injector for app.group.invite.InviteFragment, with Builder as its Dagger Android factory.
 */
package app.di2;

public interface InviteFragmentSubcomponent extends dagger.android.AndroidInjector<app.group.invite.InviteFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<app.group.invite.InviteFragment> {
    }
}
