/*
 * Builds ContactsViewModel instances from four providers for dependency injection. get() asks each
 * provider for a value at call time, in constructor order, and hands them to newInstance, which
 * calls the constructor directly. create wraps the given providers in a new factory. Nothing is
 * cached, so each get() call builds a new view model from whatever the providers return at that
 * moment.
 */
package app.contacts;

import javax.inject.Provider;

import app.di3.ExecutorsModule;

import app.contacts2.GetParticipantContacts;
import app.contacts2.SyncPhoneBook;

import family.AssociateMemberFamilyPhone;

import dagger.internal.Factory;

public final class ContactsViewModel_Factory implements Factory<ContactsViewModel> {
  private final Provider<ExecutorsModule> schedulersProvider;

  private final Provider<GetParticipantContacts> contactRepositoryProvider;

  private final Provider<SyncPhoneBook> phoneBookRepositoryProvider;

  private final Provider<AssociateMemberFamilyPhone> familyRepositoryProvider;

  public ContactsViewModel_Factory(
      Provider<ExecutorsModule> schedulersProvider,
      Provider<GetParticipantContacts> contactRepositoryProvider,
      Provider<SyncPhoneBook> phoneBookRepositoryProvider,
      Provider<AssociateMemberFamilyPhone> familyRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.phoneBookRepositoryProvider = phoneBookRepositoryProvider;
    this.familyRepositoryProvider = familyRepositoryProvider;
  }

  @Override
  public ContactsViewModel get() {
    // The providers are read on every call, not once when the factory is built.
    return newInstance(
        schedulersProvider.get(),
        contactRepositoryProvider.get(),
        phoneBookRepositoryProvider.get(),
        familyRepositoryProvider.get());
  }

  public static ContactsViewModel_Factory create(
      Provider<ExecutorsModule> schedulersProvider,
      Provider<GetParticipantContacts> contactRepositoryProvider,
      Provider<SyncPhoneBook> phoneBookRepositoryProvider,
      Provider<AssociateMemberFamilyPhone> familyRepositoryProvider) {
    return new ContactsViewModel_Factory(
        schedulersProvider, contactRepositoryProvider, phoneBookRepositoryProvider,
        familyRepositoryProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the view model without going
   * through providers.
   */
  public static ContactsViewModel newInstance(
      ExecutorsModule schedulers,
      GetParticipantContacts contactRepository,
      SyncPhoneBook phoneBookRepository,
      AssociateMemberFamilyPhone familyRepository) {
    return new ContactsViewModel(
        schedulers,
        contactRepository,
        phoneBookRepository,
        familyRepository);
  }
}
