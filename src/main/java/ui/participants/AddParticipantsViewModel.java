/*
 * Runs the participant use cases on the IO scheduler and publishes their results through LiveData
 * that AddParticipantsFragment observes. Each load or add call subscribes one use case and moves
 * results to the main scheduler. Every call except loadUser sets loading to true on subscribe. On
 * success or error, loading goes back to false and the result or the error message is posted. All
 * subscriptions go into one CompositeDisposable, which is cleared in onCleared.
 */
package ui.participants;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.evveria.app.data.base.Participant;
import com.evveria.app.data.event.local.EventMember;
import com.evveria.app.data.event.parameter.PostParameterAddFamilyMember;
import com.evveria.app.data.event.parameter.PostParameterAddManualParticipant;
import com.evveria.app.data.event.parameter.PostParameterAddManualParticipantShort;
import com.evveria.app.data.event.parameter.PostParameterAddPhoneBookContact;
import com.evveria.app.data.event.parameter.PostParameterAddPhoneBookContactShort;
import com.evveria.app.data.user.model.User;

import io.reactivex.functions.Consumer;

import app.tour.ApiError;
import app.di3.ExecutorsModule;
import app.usecase.UserRequest;
import app.user.usecase.FetchUserUseCase;
import app.contacts2.GetParticipantsFromBook;
import app.contacts2.GetParticipantsFromFamily;
import app.event.usecase.AddFamilyMemberUseCase;
import app.event.usecase.AddPhoneBookContactUseCase;
import app.event.usecase.AddPhoneBookContactShortUseCase;
import app.event.usecase.AddManualParticipantUseCase;
import app.event.usecase.AddManualParticipantShortUseCase;

import java.util.ArrayList;
import java.util.List;

/**
 * View model for adding contacts to event
 */
public class AddParticipantsViewModel extends ViewModel {

    /**
     * Holds every subscription started here, so onCleared can cancel work still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * True while a request with doOnSubscribe is running; every success and error handler resets
     * it to false.
     */
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    /**
     * Message text from ApiError for the latest failure of any request.
     */
    private final MutableLiveData<String> errorLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<Participant>> phoneBookLiveData = new MutableLiveData<>();
    private final MutableLiveData<EventMember> memberLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<Participant>> participantsLiveData = new MutableLiveData<>();
    /**
     * User features copied from the loaded user; this is written only when the features are
     * non-null.
     */
    private final MutableLiveData<ArrayList<String>> featuresLiveData = new MutableLiveData<>();

    private final ExecutorsModule schedulers;
    /**
     * Feeds participantsLiveData through loadParticipants.
     */
    private final GetParticipantsFromBook getParticipantsUseCase;
    /**
     * Feeds phoneBookLiveData through loadPhoneBook.
     */
    private final GetParticipantsFromFamily getPhoneBookUseCase;
    private final AddFamilyMemberUseCase addFamilyMemberUseCase;
    private final AddPhoneBookContactUseCase addPhoneBookContactUseCase;
    private final AddManualParticipantUseCase addManualParticipantUseCase;
    private final AddManualParticipantShortUseCase addManualParticipantShortUseCase;
    private final AddPhoneBookContactShortUseCase addPhoneBookContactShortUseCase;
    /**
     * Used only by loadUser to fetch the user's features.
     */
    private final FetchUserUseCase getUserUseCase;

    public AddParticipantsViewModel(ExecutorsModule schedulers, GetParticipantsFromBook getParticipantsUseCase,
                                    GetParticipantsFromFamily getPhoneBookUseCase, AddFamilyMemberUseCase addFamilyMemberUseCase,
                                    AddPhoneBookContactUseCase addPhoneBookContactUseCase, AddManualParticipantUseCase addManualParticipantUseCase,
                                    AddManualParticipantShortUseCase addManualParticipantShortUseCase,
                                    AddPhoneBookContactShortUseCase addPhoneBookContactShortUseCase,
                                    FetchUserUseCase getUserUseCase) {
        this.schedulers = schedulers;
        this.getParticipantsUseCase = getParticipantsUseCase;
        this.getPhoneBookUseCase = getPhoneBookUseCase;
        this.addFamilyMemberUseCase = addFamilyMemberUseCase;
        this.addPhoneBookContactUseCase = addPhoneBookContactUseCase;
        this.addManualParticipantUseCase = addManualParticipantUseCase;
        this.addManualParticipantShortUseCase = addManualParticipantShortUseCase;
        this.addPhoneBookContactShortUseCase = addPhoneBookContactShortUseCase;
        this.getUserUseCase = getUserUseCase;
    }

    private Consumer<User> userConsumer() {
        return this::onUserLoaded;
    }

    private void onUserLoaded(User user) {
        // A user without features leaves the previous value in place. The features are copied into
        // a new ArrayList to match the LiveData type.
        if (user.getFeatures() != null) {
            featuresLiveData.setValue(new ArrayList<>(user.getFeatures()));
        }
    }

    private Consumer<EventMember> memberConsumer() {
        return this::onMemberAdded;
    }

    private Consumer<List<Participant>> participantsConsumer() {
        return this::onParticipantsLoaded;
    }

    private Consumer<List<Participant>> phoneBookConsumer() {
        return this::onPhoneBookLoaded;
    }

    private Consumer<Disposable> contactAddedConsumer() {
        return this::onContactAdded;
    }

    private Consumer<Throwable> errorConsumer() {
        return this::onError;
    }

    /**
     * The Disposable argument is unused; only the moment of subscription matters, and it turns
     * loading on.
     */
    private void onContactAdded(Disposable disposable) {
        loadingLiveData.setValue(true);
    }

    /**
     * Loading is cleared before the member is posted, so loading observers see the request as
     * finished first.
     */
    private void onMemberAdded(EventMember member) {
        loadingLiveData.setValue(false);
        memberLiveData.setValue(member);
    }

    private void onParticipantsLoaded(List<Participant> participants) {
        loadingLiveData.setValue(false);
        participantsLiveData.setValue(participants);
    }

    private void onPhoneBookLoaded(List<Participant> participants) {
        loadingLiveData.setValue(false);
        phoneBookLiveData.setValue(participants);
    }

    /**
     * ApiError.from converts any Throwable, and its message is posted. Loading is cleared first,
     * so the refresh indicator also stops on failure.
     */
    private void onError(Throwable e) {
        loadingLiveData.setValue(false);
        ApiError apiError = ApiError.from(e);
        errorLiveData.setValue(apiError.getMessage());
    }

    /**
     * Package-private accessors expose the mutable LiveData to the fragment in the same package.
     */
    MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    MutableLiveData<String> getErrorLiveData() {
        return errorLiveData;
    }

    MutableLiveData<ArrayList<String>> getFeaturesLiveData() {
        return featuresLiveData;
    }

    /**
     * The five add calls share one pipeline shape; each success posts the added EventMember.
     */
    public void addPhoneBookContact(PostParameterAddPhoneBookContact parameter) {
        // setValue must run on the main thread, so results are observed on the main scheduler
        // before any handler touches LiveData.
        disposables.add(addPhoneBookContactUseCase.execute(parameter)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(contactAddedConsumer())
                .subscribe(memberConsumer(), errorConsumer()));
    }

    public void addPhoneBookContactShort(PostParameterAddPhoneBookContactShort parameter) {
        disposables.add(addPhoneBookContactShortUseCase.execute(parameter)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(contactAddedConsumer())
                .subscribe(memberConsumer(), errorConsumer()));
    }

    public void addFamilyMember(PostParameterAddFamilyMember parameter) {
        disposables.add(addFamilyMemberUseCase.execute(parameter)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(contactAddedConsumer())
                .subscribe(memberConsumer(), errorConsumer()));
    }

    public void addManualParticipant(PostParameterAddManualParticipant parameter) {
        disposables.add(addManualParticipantUseCase.execute(parameter)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(contactAddedConsumer())
                .subscribe(memberConsumer(), errorConsumer()));
    }

    public void addManualParticipantShort(PostParameterAddManualParticipantShort parameter) {
        disposables.add(addManualParticipantShortUseCase.execute(parameter)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(contactAddedConsumer())
                .subscribe(memberConsumer(), errorConsumer()));
    }

    MutableLiveData<EventMember> getMemberLiveData() {
        return memberLiveData;
    }

    MutableLiveData<List<Participant>> getParticipantsLiveData() {
        return participantsLiveData;
    }

    MutableLiveData<List<Participant>> getPhoneBookLiveData() {
        return phoneBookLiveData;
    }

    /**
     * Unlike the other loads, this has no doOnSubscribe, so loading is not raised; an error still
     * resets it and posts a message.
     */
    public void loadUser() {
        disposables.add(getUserUseCase.execute(new UserRequest())
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .subscribe(userConsumer(), errorConsumer()));
    }

    /**
     * Each call adds a new subscription, so calling again while one is running starts a second
     * request instead of replacing it.
     */
    public void loadParticipants() {
        disposables.add(getParticipantsUseCase.execute(new UserRequest())
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(contactAddedConsumer())
                .subscribe(participantsConsumer(), errorConsumer()));
    }

    /**
     * Results go to phoneBookLiveData, which the fragment uses as the adapter's first list.
     */
    public void loadPhoneBook() {
        disposables.add(getPhoneBookUseCase.execute(new UserRequest())
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(contactAddedConsumer())
                .subscribe(phoneBookConsumer(), errorConsumer()));
    }

    @Override
    protected void onCleared() {
        // clear() disposes running requests but keeps the container usable, unlike dispose().
        disposables.clear();
        super.onCleared();
    }
}
