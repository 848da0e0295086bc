/*
 * Holds the share-contacts screen's state and runs three jobs on the io scheduler, delivering
 * their results on the main scheduler: loading contacts, syncing the phone book, and creating
 * event shares. The fragment sees results only through LiveData: the merged contact list, the
 * loading flag, error messages, a flag asking for a phone-book sync, and the share result. Plain
 * contacts from the last load are kept in a field, and a phone-book sync merges its app users with
 * that stored list.
 */
package eventshare;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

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
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ShareContactViewModel extends ViewModel {

    private final CreateEventShareUseCase eventShareRepository;
    private final ExecutorsModule schedulers;
    private final SyncPhoneBook phoneBookRepository;
    /**
     * Set to true on subscription of the two contact jobs and back to false on their result or
     * error. shareEvent can clear it on error but never sets it to true.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> noEvveriaContacts = new MutableLiveData<>();

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final GetParticipantContactsExceptFamily syncRepository;

    private final MutableLiveData<List<EventShare>> shareResult = new MutableLiveData<>();

    private final MutableLiveData<List<ContactParticipant>> contactList = new MutableLiveData<>();

    /**
     * Empty before the first load, and null if the last load response carried no plain contacts.
     */
    List<ContactParticipant> contacts = new ArrayList<>();

    public ShareContactViewModel(
            ExecutorsModule schedulers,
            SyncPhoneBook phoneBookRepository,
            CreateEventShareUseCase eventShareRepository,
            GetParticipantContactsExceptFamily syncRepository) {
        this.schedulers = schedulers;
        this.phoneBookRepository = phoneBookRepository;
        this.eventShareRepository = eventShareRepository;
        this.syncRepository = syncRepository;
    }

    /**
     * The tag names the failing pipeline in the log.
     */
    private Consumer<Throwable> createErrorHandler(final String error) {
        return throwable -> {
            handleError(error, throwable);
        };
    }

    /**
     * Only HttpException errors carry an API message for the user. Every error clears loading and is logged
     * under the given tag.
     */
    private void handleError(final String error, Throwable throwable) {
        // Failures that are not HttpException reach only the log, so the user sees no message for
        // them.
        if (throwable instanceof HttpException) {
            ApiError apiError = ApiError.from(throwable);
            errorMessage.setValue(apiError.getMessage());
        }
        loading.setValue(false);
        timber.log.Timber.tag(error).d(throwable.getLocalizedMessage());
    }

    private void onSyncStarted(final Disposable disposable) {
        loading.setValue(true);
    }

    /**
     * App users come first, then the plain contacts. A null app-user list raises
     * noEvveriaContacts, which makes the fragment run a phone-book sync.
     */
    private void onContactsSynced(final GetContactResponse contactResponse) {
        timber.log.Timber.tag("response ").d("response %s", contactResponse);
        loading.setValue(false);
        List<ContactParticipant> participantContacts = new ArrayList<>();
        // Overwrites the stored plain contacts that later phone-book syncs reuse.
        contacts = contactResponse.getContacts();
        // Example: two app users and three plain contacts give a list of five, app users first.
        // Null app users give just the three and request a sync.
        if (contactResponse.getEvveriaContacts() != null) {
            participantContacts.addAll(contactResponse.getEvveriaContacts());
        } else {
            noEvveriaContacts.setValue(true);
        }
        if (contacts != null) {
            participantContacts.addAll(contacts);
        }
        contactList.setValue(participantContacts);
    }

    /**
     * Same merge as onContactsSynced, but with the stored contacts. It never raises
     * noEvveriaContacts, so one sync cannot trigger another.
     */
    private void onLocalContactsLoaded(final GetContactResponse contactResponse) {
        timber.log.Timber.tag("response ").d("response %s", contactResponse);
        loading.setValue(false);
        List<ContactParticipant> participantContacts = new ArrayList<>();
        // Example: after a load that stored three plain contacts, a sync returning one app user
        // yields four entries.
        if (contactResponse.getEvveriaContacts() != null) {
            participantContacts.addAll(contactResponse.getEvveriaContacts());
        }
        if (contacts != null) {
            participantContacts.addAll(contacts);
        }
        contactList.setValue(participantContacts);
    }

    private Consumer<Disposable> createSyncStartAction() {
        return disposable -> {
            onSyncStarted(disposable);
        };
    }

    SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    MutableLiveData<List<EventShare>> getShareResult() {
        return shareResult;
    }

    MutableLiveData<List<ContactParticipant>> getContactList() {
        return contactList;
    }

    void loadContacts() {

        disposables.add(syncRepository.execute(new UserRequest()).subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(createSyncStartAction())
                .doOnError(createErrorHandler("ErrorLoadContacts 1"))
                .subscribe(createContactsSyncedAction(), createErrorHandler("ErrorLoadContacts 2")));
    }

    private Consumer<GetContactResponse> createContactsSyncedAction() {
        return response -> {
            onContactsSynced(response);
        };
    }

    private Consumer<List<EventShare>> createShareResultAction() {
        return shareResult::setValue;
    }

    private Consumer<GetContactResponse> createLocalContactsAction() {
        return contactResponse -> {
            onLocalContactsLoaded(contactResponse);
        };
    }

    MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    MutableLiveData<Boolean> getNoEvveriaContacts() {
        return noEvveriaContacts;
    }

    void shareEvent(PostParameterCreateEventShare postParametersCreateEventShare, final String eventId) {
        // The use case holds the event id, so it is set before execute builds the request.
        eventShareRepository.setEventId(eventId);
        // There is no doOnSubscribe here, so a share does not raise the loading flag. On success
        // the created shares are published to shareResult.
        disposables.add(eventShareRepository.execute(postParametersCreateEventShare).subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(createShareResultAction(), createErrorHandler("ErrorEventShare")));
    }

    void syncPhoneBook() {
        // Uses the same loading and error handling as loadContacts, but its result is merged with
        // the stored plain contacts.
        disposables.add(phoneBookRepository.execute(true)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(createSyncStartAction())
                .doOnError(createErrorHandler("ErrorSyncPhoneBook"))
                .subscribe(createLocalContactsAction(), createErrorHandler("ErrorSyncPhoneBook")));
    }
}
