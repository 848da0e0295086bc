/*
 * Fetches the contest status through one of two use cases: loadStatus uses the fetch use case and
 * refreshStatus uses the get use case. Each runs on the IO scheduler and delivers on the main
 * scheduler. Both paths share the same consumers: subscribing sets loading to true, a result
 * publishes the status and then clears loading, and an error clears loading and posts the ApiError
 * message as a one-shot event. Every subscription is added to one CompositeDisposable.
 */
package com.evveria.app.ui.main.preferences.contest;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evveria.app.data.contest.model.ContestStatus;

import app.di3.ExecutorsModule;

import app.usecase.UserRequest;

import app.tour.ApiError;
import app.tour.SingleLiveEvent;

import app.contest.FetchContestStatusUseCase;
import app.contest.GetContestStatusUseCase;

public class ContestViewModel extends ViewModel {

    private final ExecutorsModule schedulers;
    private final GetContestStatusUseCase refreshUseCase;
    private final FetchContestStatusUseCase loadUseCase;
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private final MutableLiveData<ContestStatus> status = new MutableLiveData<>();
    /**
     * A SingleLiveEvent, so an error message is meant to be delivered once rather than replayed to
     * each new observer.
     */
    private final SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();


    public ContestViewModel(ExecutorsModule schedulers, GetContestStatusUseCase refreshUseCase, FetchContestStatusUseCase loadUseCase) {
        this.schedulers = schedulers;
        this.refreshUseCase = refreshUseCase;
        this.loadUseCase = loadUseCase;
    }

    private io.reactivex.functions.Consumer<Throwable> errorConsumer() {
        return this::onError;
    }

    private io.reactivex.functions.Consumer<ContestStatus> statusConsumer() {
        return this::onStatusLoaded;
    }

    /**
     * Loading is cleared before the message is posted, so the spinner stops even when only the
     * error path runs.
     */
    private void onError(Throwable throwable) {
        ApiError apiError = ApiError.from(throwable);
        loading.setValue(false);
        errorMessage.setValue(apiError.getMessage());
    }

    private void onStatusLoaded(ContestStatus status) {
        this.status.setValue(status);
        loading.setValue(false);
    }

    /**
     * The Disposable argument is not used; the callback only marks loading as started.
     */
    private void onLoadingStarted(io.reactivex.disposables.Disposable disposable) {
        loading.setValue(true);
    }

    private io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable> loadingConsumer() {
        return this::onLoadingStarted;
    }

    /**
     * LiveData.setValue requires the main thread, so results are observed on the main scheduler.
     * The doOnSubscribe step runs on the calling thread when subscribe is called, so loading turns
     * true before the IO work starts.
     */
    public void loadStatus() {
        disposables.add(loadUseCase.execute(new UserRequest())
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(loadingConsumer())
                .subscribe(statusConsumer(), errorConsumer()));
    }

    /**
     * Same chain as loadStatus except for the use case, so both calls update the same status and
     * loading LiveData.
     */
    public void refreshStatus() {
        disposables.add(refreshUseCase.execute(new UserRequest())
                .subscribeOn(schedulers.provideIoScheduler())
                .observeOn(schedulers.provideMainScheduler())
                .doOnSubscribe(loadingConsumer())
                .subscribe(statusConsumer(), errorConsumer()));
    }

    /**
     * Package-private accessors for the activity and the fragment in this package; they return the
     * mutable LiveData itself.
     */
    MutableLiveData<ContestStatus> getStatus() {
        return status;
    }

    MutableLiveData<Boolean> getLoading() {
        return loading;
    }
}
