package eventshare;

import app.contacts2.GetParticipantContactsExceptFamily;
import app.contacts2.SyncPhoneBook;
import app.di3.ExecutorsModule;
import app.event.usecase.CreateEventShareUseCase;

import cm.a_2;
import wk.d_2;

/**
 * Provider-based factory. Each get() builds a new ShareContactViewModel from current provider
 * values, so instances share an object only when a provider returns the same one.
 */
public final class ShareContactViewModelFactory implements d_2<ShareContactViewModel> {

    private final a_2<ExecutorsModule> contactRepoProvider;
    private final a_2<CreateEventShareUseCase> eventShareRepoProvider;
    private final a_2<SyncPhoneBook> phoneBookRepoProvider;
    private final a_2<GetParticipantContactsExceptFamily> syncRepoProvider;

    /**
     * The parameter order is contact, phone book, share use case, sync. The fields are declared in
     * another order, so assignments go by name.
     */
    public ShareContactViewModelFactory(
            a_2<ExecutorsModule> contactRepoProvider,
            a_2<SyncPhoneBook> phoneBookRepoProvider,
            a_2<CreateEventShareUseCase> eventShareRepoProvider,
            a_2<GetParticipantContactsExceptFamily> syncRepoProvider) {
        this.contactRepoProvider = contactRepoProvider;
        this.phoneBookRepoProvider = phoneBookRepoProvider;
        this.eventShareRepoProvider = eventShareRepoProvider;
        this.syncRepoProvider = syncRepoProvider;
    }

    public static ShareContactViewModelFactory create(
            a_2<ExecutorsModule> contactRepoProvider,
            a_2<SyncPhoneBook> phoneBookRepoProvider,
            a_2<CreateEventShareUseCase> eventShareRepoProvider,
            a_2<GetParticipantContactsExceptFamily> syncRepoProvider) {
        return new ShareContactViewModelFactory(contactRepoProvider, phoneBookRepoProvider, eventShareRepoProvider, syncRepoProvider);
    }

    /**
     * Uses the same argument order as the ShareContactViewModel constructor it forwards to.
     */
    public static ShareContactViewModel newInstance(
            ExecutorsModule contactRepo,
            SyncPhoneBook phoneBookRepo,
            CreateEventShareUseCase eventShareRepo,
            GetParticipantContactsExceptFamily syncRepo) {
        return new ShareContactViewModel(contactRepo, phoneBookRepo, eventShareRepo, syncRepo);
    }

    @Override
    public ShareContactViewModel get() {
        return newInstance(contactRepoProvider.get(), phoneBookRepoProvider.get(), eventShareRepoProvider.get(), syncRepoProvider.get());
    }
}
