package app.family3;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.disposables.Disposable;

import com.evveria.app.data.user.model.MemberFamily;
import com.evveria.app.data.user.model.User;
import com.evveria.app.data.user.parameter.ParameterAddToFamily;

import io.reactivex.functions.Consumer;

import app.di3.ExecutorsModule;

import app.tour.ApiError;
import app.tour.SingleLiveEvent;

import app.user.usecase.GetUserUseCase;

import app.usecase.UserRequest;

import family.AddToFamily;

/**
 * Adding a member takes two requests: first the current user is fetched, then the member is
 * submitted with the user's first family.
 */
public class AddFamilyMemberViewModel extends ViewModel {

    private final ExecutorsModule schedulers;
    private final AddToFamily imageStorage;
    private final CompositeDisposable disposables = new CompositeDisposable();

    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final SingleLiveEvent<Void> closeEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    private final MutableLiveData<User> currentUser = new MutableLiveData<>();
    private final SingleLiveEvent<Void> dataChangedEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> invitationSentEvent = new SingleLiveEvent<>();
    private final GetUserUseCase familyService;

    public AddFamilyMemberViewModel(ExecutorsModule schedulers, GetUserUseCase familyService, AddToFamily imageStorage) {
        this.schedulers = schedulers;
        this.familyService = familyService;
        this.imageStorage = imageStorage;
    }

    /**
     * Shows an error message that is returned from the API.
     */
    private Consumer<Throwable> createErrorHandler() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Loading is reset before the message so the fragment restores its menu on any
                // failure.
                loading.setValue(false);

                ApiError apiError = ApiError.from(throwable);
                errorMessage.setValue(apiError.getDisplayMessage());
            }
        };
    }

    /**
     * Called when the family member has been added successfully.
     */
    private Consumer<MemberFamily> createMemberHandler() {
        return this::onMemberAdded;
    }

    /**
     * Called when the current user has been fetched from the server;
     * links the new member to the user's family and submits it.
     */
    private Consumer<User> createUserHandler(ParameterAddToFamily newMember) {
        // The lambda parameter is the fetched User, despite its name.
        return family -> linkFamilyAndSubmit(newMember, family);
    }

    private void onMemberAdded(MemberFamily member) {
        // The invitation event is raised only when the returned member is active. The close event
        // always follows.
        if (member.getActive()) {
            invitationSentEvent.call();
        }
        loading.setValue(false);
        closeEvent.call();
    }

    private void linkFamilyAndSubmit(ParameterAddToFamily member, User user) {

        // Only the first family is used. If the user has no families, the member is submitted
        // without a family id.
        if ((user.getFamilies() != null) && (user.getFamilies().size() > 0)) {
            member.setFamilyId(user.getFamilies().get(0).getId());
        }
        disposables.add(imageStorage
                .createObservable(member)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(createSuccessHandler()).subscribe(createMemberHandler(), createErrorHandler()));
    }

    private Consumer<Disposable> createSuccessHandler() {
        return new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                // indicate loading
                loading.setValue(true);
            }
        };
    }

    /**
     * Submits a new family member to the server.
     *
     * @param member The member to be added to the server.
     */
    void submitNewFamilyMember(ParameterAddToFamily member) {

        // Step one: the user handler starts the member submission.
        disposables.add(familyService.execute(new UserRequest())
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(createSuccessHandler()).subscribe(createUserHandler(member), createErrorHandler()));
    }

    SingleLiveEvent<Void> getDataChangedEvent() {
        return dataChangedEvent;
    }

    /**
     * Returns an live data object that is set to true when a background operation is currently active.
     * <p>
     * Can be used by the Activity to show an progress indicator.
     */
    MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    SingleLiveEvent<Void> getInvitationSentEvent() {
        return invitationSentEvent;
    }

    /**
     * Returns the event carrying the error messages to be shown.
     */
    SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    SingleLiveEvent<Void> getCloseEvent() {
        return closeEvent;
    }
}
