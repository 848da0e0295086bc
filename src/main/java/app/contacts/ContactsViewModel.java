/*
 * Loads contacts, syncs the phone book and associates a phone with a family member through three
 * use cases. Each runs on the IO scheduler and delivers its result on the main scheduler. Results
 * go to LiveData that the fragment observes: the contact list, a loading flag, and one-shot
 * streams for error messages and the family result. A load keeps its phone contacts in
 * phoneContacts, so a later sync can merge them after its own Evveria contacts. Every subscription
 * is added to disposables.
 */
package app.contacts;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

import com.evveria.app.data.user.model.ContactParticipant;
import com.evveria.app.data.user.model.MemberFamily;
import com.evveria.app.data.user.parameter.AssociatePhoneParameter;
import com.evveria.app.data.user.response.GetContactResponse;

import app.usecase.UserRequest;

import app.di3.ExecutorsModule;

import app.tour.ApiError;
import app.tour.SingleLiveEvent;

import app.contacts2.GetParticipantContacts;
import app.contacts2.SyncPhoneBook;

import io.reactivex.functions.Consumer;

import family.AssociateMemberFamilyPhone;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class ContactsViewModel extends ViewModel {

    // region private variables
    private final ExecutorsModule schedulers;
    private final GetParticipantContacts contactRepository;
    private final SyncPhoneBook phoneBookRepository;
    private final AssociateMemberFamilyPhone familyRepository;

    /**
     * Holds every subscription started by associatePhone, loadContacts and syncPhoneBook.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    // region LiveData Fields
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Observed with observeEvent, so each message reaches the fragment as a single event; it also
     * re-enables the dimmed list there.
     */
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<MemberFamily> familyResult = new SingleLiveEvent<>();
    private final MutableLiveData<List<ContactParticipant>> contacts = new MutableLiveData<>();
    // endregion

    List<ContactParticipant> phoneContacts = new ArrayList<>();

    // endregion

    // region Constructors
    public ContactsViewModel(ExecutorsModule schedulers,
                      GetParticipantContacts contactRepository,
                      SyncPhoneBook phoneBookRepository,
                      AssociateMemberFamilyPhone familyRepository) {
        this.schedulers = schedulers;
        this.contactRepository = contactRepository;
        this.phoneBookRepository = phoneBookRepository;
        this.familyRepository = familyRepository;
    }

    // endregion

    // region private methods
    private Consumer<MemberFamily> familySuccessHandler() {
        // Publishing the association result makes the fragment show its confirmation dialog.
        return familyResult::setValue;
    }

    private Consumer<GetContactResponse> contactsLoadedHandler() {
        return this::onContactsLoaded;
    }

    private Consumer<GetContactResponse> syncLoadedHandler() {
        return this::onSyncLoaded;
    }


    private Consumer<Disposable> loadingStartedHandler() {
        return this::onLoadingStarted;
    }

    /**
     * Builds an error consumer whose log entries carry the given label.
     */
    private Consumer<Throwable> errorHandler(String error) {
        return (throwable) -> logError(error, throwable);
    }

    // endregion

    void associatePhone(AssociatePhoneParameter parameter) {

        // Sets no loading state; success goes to familyResult and failure to logError.
        disposables.add(familyRepository.createObservable(parameter)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(familySuccessHandler(), errorHandler("ErrorAssociateMember")));
    }

    SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    MutableLiveData<List<ContactParticipant>> getContacts() {
        return contacts;
    }

    void loadContacts(UserRequest request) {

        // doOnSubscribe turns loading on before the request runs. A failure passes through both
        // doOnError and the subscriber's error handler, so it is logged under both labels.
        disposables.add(contactRepository.execute(request)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(loadingStartedHandler())
                .doOnError(errorHandler("ErrorLoadContacts 1"))
                .subscribe(contactsLoadedHandler(), errorHandler("ErrorLoadContacts 2")));
    }

    MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    SingleLiveEvent<MemberFamily> getFamilyResult() {
        return familyResult;
    }

    void syncPhoneBook() {

        // Passes true to the sync use case and reports loading and errors in the same way as
        // loadContacts.
        disposables.add(phoneBookRepository.execute(true)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(loadingStartedHandler())
                .doOnError(errorHandler("ErrorSyncPhoneBook"))
                .subscribe(syncLoadedHandler(), errorHandler("ErrorSyncPhoneBook")));
    }

    // region Methods
    private void logError(String from, Throwable throwable) {

        // Only an HTTP failure posts a message to errorMessage; any other failure just clears
        // loading and is logged.
        if (throwable instanceof HttpException) {

            ApiError error = ApiError.from(throwable);
            errorMessage.setValue(error.getMessage());
        }

        loading.setValue(false);
        Timber.tag(from).d(throwable.getLocalizedMessage());
    }

    private void onLoadingStarted(Disposable d) {

        loading.setValue(true);
    }

    private void onContactsLoaded(GetContactResponse response) {
        Timber.tag("response ").d("response %s", response);
        loading.setValue(false);

        List<ContactParticipant> contactList = new ArrayList<>();

        // Kept for onSyncLoaded, which merges these phone contacts after the synced Evveria
        // contacts.
        phoneContacts = response.getContacts();

        // If the response has no Evveria contacts, a sync starts and the list shows phone contacts
        // only until the sync finishes.
        if(response.getEvveriaContacts() != null){
            contactList.addAll(response.getEvveriaContacts());

        }else{
            syncPhoneBook();
        }
        // Evveria contacts come first and phone contacts after; for example, 3 and 4 give 7
        // entries.
        contactList.addAll(phoneContacts);

        contacts.setValue(contactList);
    }

    /**
     * Rebuilds the list from the sync's Evveria contacts plus the phone contacts of the last load,
     * Evveria first. Either part may be missing. For example, 2 Evveria and 5 phone contacts give
     * 7 entries.
     */
    private void onSyncLoaded(GetContactResponse response) {
        Timber.tag("response ").d("response %s", response);
        loading.setValue(false);

        List<ContactParticipant> contactList = new ArrayList<>();

        if(response.getEvveriaContacts() != null){
            contactList.addAll(response.getEvveriaContacts());
        }

        if(phoneContacts != null) {
            contactList.addAll(phoneContacts);
        }

        contacts.setValue(contactList);
    }
    // endregion
}
