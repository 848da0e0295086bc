/*
 * Holds the member-edit screen's state and runs the fetch and save use cases on the IO scheduler,
 * handling their results on the main scheduler. Results reach the screen as LiveData: the loaded
 * member, a loading flag, a save-completed event and an error message. Every subscription is added
 * to one CompositeDisposable, and one error handler serves both flows.
 */
package familymember;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.di3.ExecutorsModule;

import app.tour.SingleLiveEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.evveria.app.data.base.Optional;
import com.evveria.app.data.user.model.MemberFamily;
import com.evveria.app.data.user.parameter.MemberParameters;

import io.reactivex.functions.Consumer;

import family.FetchFamilyMember;

import member.SaveFamilyMember;

public class FamilyMemberViewModel extends ViewModel {

    private final FetchFamilyMember fetchUseCase;
    private final SaveFamilyMember saveUseCase;
    private final ExecutorsModule executors;

    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * True from the moment a save subscribes until it succeeds or fails. Fetches never set it to
     * true, but their errors still set it to false.
     */
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private final SingleLiveEvent<Void> saveCompleted = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();

    private final MutableLiveData<MemberFamily> family = new MutableLiveData<>();

    public FamilyMemberViewModel(final ExecutorsModule executors,
                                 final SaveFamilyMember saveUseCase,
                                 final FetchFamilyMember fetchUseCase) {
        this.executors = executors;
        this.saveUseCase = saveUseCase;
        this.fetchUseCase = fetchUseCase;
    }

    private Consumer<Throwable> errorHandler() {
        return this::onError;
    }

    /**
     * Shared by fetch and save. It clears the loading flag and publishes the throwable's localized
     * message, which may be null.
     */
    private void onError(Throwable error) {
        loadingState.setValue(false);
        errorMessage.setValue(error.getLocalizedMessage());
    }

    /**
     * Runs on subscription, before the save request is made.
     */
    private void onSaveStarted(Disposable disposable) {
        loadingState.setValue(true);
    }

    /**
     * The saved member is ignored; only completion is reported.
     */
    private void onSaveSucceeded(MemberFamily member) {
        loadingState.setValue(false);
        saveCompleted.call();
    }

    private Consumer<Disposable> saveStartedHandler() {
        return this::onSaveStarted;
    }

    /**
     * An empty Optional leaves the current value unchanged, so observers are not notified.
     */
    private Consumer<Optional<MemberFamily>> familyHandler() {
        return new Consumer<Optional<MemberFamily>>() {
            @Override
            public void accept(Optional<MemberFamily> memberOptional) {
                if(!memberOptional.isEmpty()) {
                    family.setValue(memberOptional.get());
                }
            }
        };
    }

    private Consumer<MemberFamily> saveSucceededHandler() {
        return this::onSaveSucceeded;
    }

    /**
     * setValue in the handlers is allowed because results are observed on the main scheduler. Each
     * call adds its own subscription, so overlapping saves run independently.
     */
    void saveMember(final MemberParameters parameters) {

        subscriptions.add(saveUseCase.createObservable(parameters)
                .subscribeOn(executors.provideIoScheduler())
                .observeOn(executors.provideMainScheduler())
                .doOnSubscribe(saveStartedHandler())
                .subscribe(saveSucceededHandler(), errorHandler()));
    }

    /**
     * Fetches do not set the loading flag; only an error changes it.
     */
    void fetchMember(final String memberId) {
        subscriptions.add(fetchUseCase.createObservable(memberId)
                .subscribeOn(executors.provideIoScheduler())
                .observeOn(executors.provideMainScheduler())
                .subscribe(familyHandler(), errorHandler()));
    }

    SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    SingleLiveEvent<Void> getSaveCompleted() {
        return saveCompleted;
    }

    MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    MutableLiveData<MemberFamily> getFamily() {
        return family;
    }
}
