/*
 * Runs the join-group request and exposes its progress to the fragment through three observables:
 * loading, the joined Group and an error message. joinGroup subscribes the use case on the io
 * scheduler and delivers results on the main scheduler. It sets loading true on subscribe, then
 * either publishes the Group or, for HTTP failures, the ApiError message; both paths set loading
 * back to false.
 */
package app.joingroup;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

import com.evveria.app.data.group.model.Group;
import com.evveria.app.data.group.parameter.PostParametersJoinGroup;

import io.reactivex.functions.Consumer;

import app.di3.ExecutorsModule;

import app.group.JoinGroupUseCase;

import app.tour.ApiError;
import app.tour.SingleLiveEvent;

public class JoinGroupViewModel extends ViewModel {

    /**
     * Supplies the io and main schedulers used in joinGroup.
     */
    private final ExecutorsModule schedulers;
    private final JoinGroupUseCase groupRepository;
    /**
     * Gains one Disposable per joinGroup call.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private final SingleLiveEvent<Group> group = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();

    public JoinGroupViewModel(ExecutorsModule schedulers, JoinGroupUseCase groupRepository) {
        this.schedulers = schedulers;
        this.groupRepository = groupRepository;
    }

    private Consumer<Throwable> createErrorConsumer() {
        return throwable -> handleError(throwable);
    }

    private void handleError(Throwable throwable) {
        // Only HttpException failures produce a message. Any other error just ends loading with nothing
        // shown.
        if (throwable instanceof HttpException) {
            ApiError apiError = ApiError.fromThrowable(throwable);
            errorMessage.setValue(apiError.getMessage());
        }
        loading.setValue(Boolean.FALSE);
    }

    private Consumer<Group> createGroupConsumer() {
        return new Consumer<Group>() {
            @Override
            public void accept(Group response) {
                Log.d("JoinGroupResponse ", "JoinGroupResponse " + response);

                // setValue needs the main thread, which observeOn with the main scheduler in
                // joinGroup provides. loading goes false before the group is published, so the
                // fragment rebuilds its menu before it navigates away.
                loading.setValue(Boolean.FALSE);
                group.setValue(response);
            }
        };
    }

    void joinGroup(PostParametersJoinGroup parameters) {
        // Each request's Disposable is kept in disposables. The success and error consumers both reset
        // loading.
        disposables.add(groupRepository.execute(parameters).subscribeOn(schedulers.provideIoScheduler()).observeOn(schedulers.provideMainScheduler()).doOnSubscribe(createJoinSuccessConsumer()).subscribe(createGroupConsumer(), createErrorConsumer()));
    }

    /**
     * Used through doOnSubscribe, so it runs when the request starts, before any result, and marks
     * loading as true.
     */
    private Consumer<Disposable> createJoinSuccessConsumer() {
        return new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
                loading.setValue(Boolean.TRUE);
            }
        };
    }

    MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    SingleLiveEvent<Group> getGroup() {
        return group;
    }

    SingleLiveEvent<String> getErrorMessage() {
        return errorMessage;
    }
}
