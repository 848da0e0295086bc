package app.di2;

public interface ContactsFragmentSubcomponent extends uk.b_2<app.contacts.ContactsFragment> {

    interface Builder extends uk.b_2.a_2<app.contacts.ContactsFragment> {
    }
}
