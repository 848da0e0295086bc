/*
 * Runs the group rename request and exposes its progress to the screen. updateGroup subscribes to
 * UpdateGroupUseCase on the IO scheduler and delivers results on the main scheduler. The loading
 * flag turns true as the subscription starts and false on either outcome. Success fires
 * savedEvent, and failure posts the ApiError message to errorMessage. Each subscription is kept in
 * the CompositeDisposable.
 */
package app.group.edit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.parameter.PostParametersUpdateGroup;

import io.reactivex.functions.Consumer;

import app.di3.ExecutorsModule;

import app.tour.ApiError;
import app.tour.SingleLiveEvent;

import app.group.UpdateGroupUseCase;

public class EditGroupViewModel extends ViewModel {

    /**
     * Holds each subscription that updateGroup makes.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final UpdateGroupUseCase groupService;
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final SingleLiveEvent<Void> savedEvent = new SingleLiveEvent<>();
    private final ExecutorsModule schedulers;


    public EditGroupViewModel(ExecutorsModule schedulers,
                              UpdateGroupUseCase groupService) {
        this.schedulers = schedulers;
        this.groupService = groupService;
    }

    SingleLiveEvent<Void> getSavedEvent() {
        return savedEvent;
    }

    MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    MutableLiveData<String> getError() {
        return errorMessage;
    }


    public void updateGroup(PostParametersUpdateGroup params) {
        // doOnSubscribe runs on the calling thread as the subscription starts, and
        // LiveData.setValue requires the main thread, so call this from the main thread. Calling
        // it again while an update is pending starts a second request.
        disposables.add(groupService.execute(params)
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(loadingHandler())
                .subscribe(successHandler(),
                        errorHandler()));
    }

    private Consumer<Disposable> loadingHandler() {
        return new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                loading.setValue(true);
            }
        };
    }

    private Consumer<Group> successHandler() {
        return new Consumer<Group>() {
            @Override
            public void accept(Group update) {
                // Clearing the flag before firing the event lets the menu rebuild even if the save
                // observer leaves the screen.
                loading.setValue(false);
                savedEvent.call();
            }
        };
    }

    private Consumer<Throwable> errorHandler() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                loading.setValue(false);
                // Any throwable, not only a network error, is turned into a message through
                // ApiError.fromThrowable.
                ApiError apiError = ApiError.fromThrowable(e);
                errorMessage.setValue(apiError.getMessage());
            }
        };
    }
}
