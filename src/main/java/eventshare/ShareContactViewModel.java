package eventshare;

import androidx.lifecycle.k0_2;
import androidx.lifecycle.v_2;

import bl.b_2;
import bl.c_2;

import bp.j_2;

import com.evveria.app.data.event.model.EventShare;
import com.evveria.app.data.event.parameter.PostParameterCreateEventShare;
import com.evveria.app.data.user.model.ContactParticipant;
import com.evveria.app.data.user.response.GetContactResponse;

import app.contacts2.GetParticipantContactsExceptFamily;
import app.contacts2.SyncPhoneBook;
import app.di3.ExecutorsModule;
import app.event.usecase.CreateEventShareUseCase;
import app.tour.ApiError;
import app.tour.SingleLiveEvent;
import app.usecase.UserRequest;
import dl.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the contact list, syncs the phone book and posts event shares. Results reach the fragment
 * through the observable fields below.
 */
public class ShareContactViewModel extends k0_2 {

    private final CreateEventShareUseCase eventShareRepository;
    private final ExecutorsModule contactRepository;
    private final SyncPhoneBook phoneBookRepository;
    private final v_2<Boolean> loading = new v_2<>();
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    private final v_2<Boolean> noEvveriaContacts = new v_2<>();

    private final b_2 disposables = new b_2();
    private final GetParticipantContactsExceptFamily syncRepository;

    private final v_2<List<EventShare>> shareResult = new v_2<>();

    private final v_2<List<ContactParticipant>> contactList = new v_2<>();

    /**
     * Plain contacts from the last loadContacts result. onLocalContactsLoaded merges these, not
     * the sync response's own contacts.
     */
    List<ContactParticipant> contacts = new ArrayList<>();

    public ShareContactViewModel(
            ExecutorsModule contactRepository,
            SyncPhoneBook phoneBookRepository,
            CreateEventShareUseCase eventShareRepository,
            GetParticipantContactsExceptFamily syncRepository) {
        this.contactRepository = contactRepository;
        this.phoneBookRepository = phoneBookRepository;
        this.eventShareRepository = eventShareRepository;
        this.syncRepository = syncRepository;
    }

    private d_2<Throwable> createErrorHandler(final String error) {
        return throwable -> {
            handleError(error, throwable);
        };
    }

    /**
     * Only j_2 errors carry an API message for the user. Every error clears loading and is logged
     * under the given tag.
     */
    private void handleError(final String error, Throwable throwable) {
        if (throwable instanceof j_2) {
            ApiError apiError = ApiError.from(throwable);
            errorMessage.q(apiError.getMessage());
        }
        loading.q(false);
        gp.a_2.d(error).a(throwable.getLocalizedMessage());
    }

    private void onSyncStarted(final c_2 disposable) {
        loading.q(true);
    }

    /**
     * App users come first, then the plain contacts. A null app-user list raises
     * noEvveriaContacts, which makes the fragment run a phone-book sync.
     */
    private void onContactsSynced(final GetContactResponse contactResponse) {
        gp.a_2.d("response ").a("response %s", contactResponse);
        loading.q(false);
        List<ContactParticipant> participantContacts = new ArrayList<>();
        // Stored for later merges. It may be null, which onLocalContactsLoaded checks for.
        contacts = contactResponse.getContacts();
        if (contactResponse.getEvveriaContacts() != null) {
            participantContacts.addAll(contactResponse.getEvveriaContacts());
        } else {
            noEvveriaContacts.q(true);
        }
        participantContacts.addAll(contacts);
        contactList.q(participantContacts);
    }

    /**
     * Same merge as onContactsSynced, but with the stored contacts. It never raises
     * noEvveriaContacts, so one sync cannot trigger another.
     */
    private void onLocalContactsLoaded(final GetContactResponse contactResponse) {
        gp.a_2.d("response ").a("response %s", contactResponse);
        loading.q(false);
        List<ContactParticipant> participantContacts = new ArrayList<>();
        if (contactResponse.getEvveriaContacts() != null) {
            participantContacts.addAll(contactResponse.getEvveriaContacts());
        }
        if (contacts != null) {
            participantContacts.addAll(contacts);
        }
        contactList.q(participantContacts);
    }

    private d_2<c_2> createSyncStartAction() {
        return disposable -> {
            onSyncStarted(disposable);
        };
    }

    SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    v_2<List<EventShare>> getShareResult() {
        return shareResult;
    }

    v_2<List<ContactParticipant>> getContactList() {
        return contactList;
    }

    /**
     * Loading turns on when the load starts and off on success or error.
     */
    void loadContacts() {

        disposables.a(syncRepository.execute(new UserRequest()).K(contactRepository.provideMainScheduler())
                .B(contactRepository.provideComputationScheduler())
                .q(createSyncStartAction())
                .n(createErrorHandler("ErrorLoadContacts 1"))
                .H(createContactsSyncedAction(), createErrorHandler("ErrorLoadContacts 2")));
    }

    private d_2<GetContactResponse> createContactsSyncedAction() {
        return response -> {
            onContactsSynced(response);
        };
    }

    private d_2<List<EventShare>> createShareResultAction() {
        return shareResult::q;
    }

    private d_2<GetContactResponse> createLocalContactsAction() {
        return contactResponse -> {
            onLocalContactsLoaded(contactResponse);
        };
    }

    v_2<Boolean> getLoading() {
        return loading;
    }

    v_2<Boolean> getNoEvveriaContacts() {
        return noEvveriaContacts;
    }

    /**
     * The use case holds the event id as state, so the id must be set before execute.
     */
    void shareEvent(PostParameterCreateEventShare postParametersCreateEventShare, final String eventId) {
        eventShareRepository.setEventId(eventId);
        disposables.a(eventShareRepository.execute(postParametersCreateEventShare).K(contactRepository.provideMainScheduler())
                .B(contactRepository.provideComputationScheduler())
                .H(createShareResultAction(), createErrorHandler("ErrorEventShare")));
    }

    /**
     * The result merges through onLocalContactsLoaded, which keeps the plain contacts from the
     * last load.
     */
    void syncPhoneBook() {
        disposables.a(phoneBookRepository.execute(true)
                .K(contactRepository.provideMainScheduler())
                .B(contactRepository.provideComputationScheduler())
                .q(createSyncStartAction())
                .n(createErrorHandler("ErrorSyncPhoneBook"))
                .H(createLocalContactsAction(), createErrorHandler("ErrorSyncPhoneBook")));
    }
}
