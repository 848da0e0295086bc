/*
 * Saves group changes off the main thread and reports progress to the UI. saveGroup runs the
 * update use case on the IO scheduler and delivers its result on the main scheduler, where
 * LiveData setValue calls are allowed. Subscribing sets loading to true. Success clears it and
 * fires saveSuccess, and failure clears it and publishes an error message. Each subscription is
 * kept in the composite disposable.
 */
package groupedit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.parameter.PostParametersUpdateGroup;

import io.reactivex.functions.Consumer;

import app.di3.ExecutorsModule;
import app.group.UpdateGroupNoteUseCase;
import app.tour.ApiError;
import app.tour.SingleLiveEvent;

public class GroupEditViewModel extends ViewModel {
    private final CompositeDisposable disposables;
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /**
     * Fired with no payload once a save completes.
     */
    private final SingleLiveEvent<Void> saveSuccess = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    private final ExecutorsModule schedulers;
    private final UpdateGroupNoteUseCase groupApi;

    public GroupEditViewModel(ExecutorsModule schedulers, UpdateGroupNoteUseCase api) {
        this.disposables = new CompositeDisposable();
        this.schedulers = schedulers;
        this.groupApi = api;
    }

    private Consumer<Throwable> errorHandler() {
        return throwable -> onError(throwable);
    }

    /**
     * Loading is cleared before the message is posted, so the menu is rebuilt even when the save
     * fails; the text comes from the ApiError built from the throwable.
     */
    private void onError(Throwable throwable) {
        loadingState.setValue(false);
        ApiError error = ApiError.from(throwable);
        errorMessage.setValue(error.getMessage());
    }

    /**
     * Runs when the subscription starts, before any result arrives, so loading is true before
     * either finishing handler can set it back to false.
     */
    private Consumer<Disposable> onSaveStarted() {
        return new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                loadingState.setValue(true);
            }
        };
    }

    private Consumer<Group> onSaveFinished() {
        return new Consumer<Group>() {
            @Override
            public void accept(Group group) {
                loadingState.setValue(false);
                saveSuccess.call();
            }
        };
    }

    SingleLiveEvent<Void> getSaveSuccess() {
        return saveSuccess;
    }

    MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }

    public void saveGroup(PostParametersUpdateGroup group) {
        disposables.add(groupApi.execute(group)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(onSaveStarted())
                .subscribe(onSaveFinished(), errorHandler()));
    }
}
