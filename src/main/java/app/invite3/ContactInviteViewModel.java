/*
 * Backs a contact-invite screen: it loads contacts, merges two contact lists into one LiveData
 * list, and sends invites to a person, a group or the app. Loading state, messages and results are
 * exposed as LiveData. Each action subscribes to a use case on the IO scheduler, observes on the
 * main scheduler and adds the subscription to one CompositeDisposable. Results and errors go
 * through handler methods that update the LiveData fields. addContact stores phone contacts in a
 * field that a later loadContacts merge reuses, and withInviteToApp must be called before
 * inviteToApp.
 */
package app.invite3;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

import com.evveria.app.data.group.parameter.PostParametersGroupInvite;
import com.evveria.app.data.group.response.ResponseInviteGroup;
import com.evveria.app.data.user.model.ContactParticipant;
import com.evveria.app.data.user.response.GetContactResponse;

import io.reactivex.functions.Consumer;

import app.di3.ExecutorsModule;

import app.tour.ApiError;
import app.tour.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

import app.group.InviteGroupUseCase;

import app.contacts2.GetParticipantContacts;
import app.contacts2.SyncPhoneBook;

import app.usecase.UserRequest;

import timber.log.Timber;

import app.user.UserRepository2;
import app.user.usecase.InviteToAppUseCase;
import com.evveria.app.data.user.parameter.PostParametersInvite;

public class ContactInviteViewModel extends ViewModel {
    /**
     * Set to true only by addContact and loadContacts, but cleared by handleError, onInviteSuccess
     * and both contact handlers.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Receives the text returned by the personal invite in inviteContact.
     */
    private final SingleLiveEvent<String> successMessage = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<List<ContactParticipant>> contacts = new MutableLiveData<>();
    /**
     * Emitted after a group invite, and after an app invite with an empty ResponseInviteGroup.
     */
    private final SingleLiveEvent<ResponseInviteGroup> inviteResult = new SingleLiveEvent<>();
    private final ExecutorsModule schedulerProvider;
    private final GetParticipantContacts contactRepository;
    private final SyncPhoneBook participantRepository;
    private final InviteGroupUseCase groupRepository;
    private final UserRepository2 userRepository;
    /**
     * Phone contacts from the last addContact response. It starts empty and can become null if a
     * response has none, which is why both merge handlers check it.
     */
    List<ContactParticipant> phoneContacts = new ArrayList<>();

    public ContactInviteViewModel(
            ExecutorsModule schedulerProvider,
            GetParticipantContacts contactRepository,
            SyncPhoneBook participantRepository,
            InviteGroupUseCase groupRepository,
            UserRepository2 userRepository
    ) {
        this.schedulerProvider = schedulerProvider;
        this.contactRepository = contactRepository;
        this.participantRepository = participantRepository;
        this.groupRepository = groupRepository;
        this.userRepository = userRepository;
    }

    /**
     * Shared error callback for every subscription in this class.
     */
    private Consumer<Throwable> errorHandler() {
        return this::handleError;
    }

    /**
     * Only HttpException errors reach errorMessage; any other Throwable gives no message, but loading is
     * cleared for every error.
     */
    private void handleError(Throwable throwable) {
        if (throwable instanceof HttpException ) {

            final ApiError apiError = ApiError.from(throwable);
            errorMessage.setValue(apiError.getMessage());

        }

        loading.setValue(false);
    }

    private Consumer<Disposable> loadingHandler() {
        return this::showLoading;
    }

    /**
     * Runs from doOnSubscribe, which fires on the thread that calls subscribe, not on the IO
     * scheduler. Because LiveData.setValue must run on the main thread, addContact and
     * loadContacts must be called from it.
     */
    private void showLoading(Disposable disposable) {
        loading.setValue(true);
    }

    private Consumer<ResponseInviteGroup> inviteSuccessHandler() {
        return this::onInviteSuccess;
    }

    /**
     * Clears loading even though inviteToGroup and inviteToApp never set it, then emits the
     * response.
     */
    private void onInviteSuccess(ResponseInviteGroup response) {
        loading.setValue(false);
        inviteResult.setValue(response);
    }

    private Consumer<String> inviteMessageHandler() {
        return this::onInviteMessage;
    }

    private void onInviteMessage(String s) {
        successMessage.setValue(s);
    }

    private Consumer<GetContactResponse> contactsLoadedHandler() {
        return this::onContactsLoaded;
    }

    /**
     * Builds one list with the other contacts first and phone contacts after. If the other list is
     * null, loadContacts starts a sync whose handler publishes a second merge. For example, a
     * response with null other contacts and 3 phone contacts publishes those 3 now; if the sync
     * then returns 2 others, onContactsMerged publishes 5, with the 2 first.
     */
    private void onContactsLoaded(GetContactResponse response) {
        Timber.tag("response ").d("response %s",response);
        loading.setValue(false);
        final List<ContactParticipant> mergedContacts = new ArrayList<>();
        // Kept in the field so onContactsMerged can reuse it after the sync.
        phoneContacts = response.getContacts();
        if (response.getEvveriaContacts() != null) {
            mergedContacts.addAll(response.getEvveriaContacts());
        } else {
            loadContacts();
        }
        if (phoneContacts != null) {
            mergedContacts.addAll(phoneContacts);
        }
        contacts.setValue(mergedContacts);
    }

    private Consumer<GetContactResponse> contactsMergedHandler() {
        return this::onContactsMerged;
    }

    /**
     * Unlike onContactsLoaded, it takes phone contacts from the field rather than from this
     * response, and it never starts another sync, so the chain ends here.
     */
    private void onContactsMerged(GetContactResponse response) {
        Timber.tag("response ").d("response %s",response);
        loading.setValue(false);
        final List<ContactParticipant> mergedContacts = new ArrayList<>();
        if (response.getEvveriaContacts() != null) {
            mergedContacts.addAll(response.getEvveriaContacts());
        }
        if (phoneContacts != null) {
            mergedContacts.addAll(phoneContacts);
        }
        contacts.setValue(mergedContacts);
    }

    /**
     * Passes true to the phonebook sync, and its result reaches onContactsMerged.
     */
    void loadContacts() {
        disposables.add(
                participantRepository.execute(true)
                        .subscribeOn(schedulerProvider.provideIoScheduler())
                        .observeOn(schedulerProvider.provideMainScheduler())
                        .doOnSubscribe(loadingHandler())
                        .subscribe(contactsMergedHandler(), errorHandler())
        );
    }

    MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    SingleLiveEvent<String> getSuccessMessage() {
        return successMessage;
    }

    SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    /**
     * Leaves loading untouched at the start; on success it only posts the returned string to
     * successMessage.
     */
    void inviteContact(String id) {

        disposables.add(
                userRepository.execute(id)
                        .subscribeOn(schedulerProvider.provideIoScheduler())
                        .observeOn(schedulerProvider.provideMainScheduler())
                        .subscribe(inviteMessageHandler(), errorHandler())
        );

    }

    /**
     * Sends the user request, shows loading while it runs, and hands the response to
     * onContactsLoaded.
     */
    void addContact(UserRequest user) {

        disposables.add(
                contactRepository.execute(user)
                        .subscribeOn(schedulerProvider.provideIoScheduler())
                        .observeOn(schedulerProvider.provideMainScheduler())
                        .doOnSubscribe(loadingHandler())
                        .subscribe(contactsLoadedHandler(), errorHandler())
        );

    }

    MutableLiveData<List<ContactParticipant>> getContacts() {
        return contacts;
    }

    SingleLiveEvent<ResponseInviteGroup> getInviteResult() {
        return inviteResult;
    }

    void inviteToGroup(PostParametersGroupInvite invite) {

        disposables.add(
                groupRepository.execute(invite)
                        .subscribeOn(schedulerProvider.provideIoScheduler())
                        .observeOn(schedulerProvider.provideMainScheduler())
                        .subscribe(inviteSuccessHandler(), errorHandler())
        );

    }

    /** Without a group (RecommendAppActivity) the picked contacts are invited to the app. */
    private InviteToAppUseCase inviteToAppUseCase;

    /**
     * Returns this so it can be chained after construction, since the constructor does not take
     * this use case.
     */
    public ContactInviteViewModel withInviteToApp(InviteToAppUseCase inviteToAppUseCase) {
        this.inviteToAppUseCase = inviteToAppUseCase;
        return this;
    }

    /** POST /api/app-invite/; the invite then finishes as a group invite does. */
    void inviteToApp(PostParametersInvite invite) {
        // Needs withInviteToApp to have been called first, because inviteToAppUseCase stays null
        // until then. The response body is ignored; success emits a new empty ResponseInviteGroup
        // through onInviteSuccess.
        disposables.add(
                inviteToAppUseCase.execute(invite)
                        .subscribeOn(schedulerProvider.provideIoScheduler())
                        .observeOn(schedulerProvider.provideMainScheduler())
                        .subscribe(response -> onInviteSuccess(new ResponseInviteGroup()), errorHandler())
        );
    }
}
