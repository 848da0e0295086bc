/*
 * Builds ContactInviteViewModel instances for Dagger. It holds one Provider per constructor
 * argument, and on each get call it asks every Provider for a value and passes the values to the
 * constructor in order. create wraps the providers in a factory, while newInstance calls the
 * constructor directly with ready values. The invite-to-app use case is not among them, so it must
 * be set afterwards through withInviteToApp.
 */
package app.invite3;

import javax.inject.Provider;

import app.di3.ExecutorsModule;

import app.contacts2.GetParticipantContacts;
import app.contacts2.SyncPhoneBook;

import app.group.InviteGroupUseCase;

import dagger.internal.Factory;

import app.user.UserRepository2;

public final class ContactInviteViewModel_Factory
    implements Factory<ContactInviteViewModel> {
  /**
   * Supplies the ExecutorsModule that gives the view model its IO and main schedulers.
   */
  private final Provider<ExecutorsModule> schedulerProvider;

  private final Provider<GetParticipantContacts> contactRepositoryProvider;

  private final Provider<SyncPhoneBook> participantRepositoryProvider;

  private final Provider<InviteGroupUseCase> groupRepositoryProvider;

  private final Provider<UserRepository2> userRepositoryProvider;

  public ContactInviteViewModel_Factory(Provider<ExecutorsModule> schedulerProvider,
      Provider<GetParticipantContacts> contactRepositoryProvider,
      Provider<SyncPhoneBook> participantRepositoryProvider,
      Provider<InviteGroupUseCase> groupRepositoryProvider,
      Provider<UserRepository2> userRepositoryProvider) {
    this.schedulerProvider = schedulerProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.participantRepositoryProvider = participantRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ContactInviteViewModel get() {
    // Each get calls every Provider again and builds a new view model. Whether the arguments are
    // shared or fresh depends on how the providers are scoped.
    return newInstance(schedulerProvider.get(), contactRepositoryProvider.get(), participantRepositoryProvider.get(), groupRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ContactInviteViewModel_Factory create(
      Provider<ExecutorsModule> schedulerProvider,
      Provider<GetParticipantContacts> contactRepositoryProvider,
      Provider<SyncPhoneBook> participantRepositoryProvider,
      Provider<InviteGroupUseCase> groupRepositoryProvider,
      Provider<UserRepository2> userRepositoryProvider) {
    return new ContactInviteViewModel_Factory(schedulerProvider, contactRepositoryProvider, participantRepositoryProvider, groupRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Argument order must match the view model constructor. Each argument has a distinct type, so
   * swapping any two would not compile.
   */
  public static ContactInviteViewModel newInstance(ExecutorsModule schedulerProvider,
      GetParticipantContacts contactRepository, SyncPhoneBook participantRepository,
      InviteGroupUseCase groupRepository, UserRepository2 userRepository) {
    return new ContactInviteViewModel(schedulerProvider, contactRepository, participantRepository, groupRepository, userRepository);
  }
}
