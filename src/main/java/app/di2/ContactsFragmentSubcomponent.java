/*
 * Dagger Android injector for app.contacts.ContactsFragment, paired with its Builder factory.
 */
package app.di2;

public interface ContactsFragmentSubcomponent extends dagger.android.AndroidInjector<app.contacts.ContactsFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<app.contacts.ContactsFragment> {
    }
}
