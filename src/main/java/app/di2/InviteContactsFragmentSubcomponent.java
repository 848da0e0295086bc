/*
 * Dagger Android injector for app.invite3.InviteContactsFragment; Builder is the factory that
 * creates it.
 */
package app.di2;

public interface InviteContactsFragmentSubcomponent extends dagger.android.AndroidInjector<app.invite3.InviteContactsFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<app.invite3.InviteContactsFragment> {
    }
}
