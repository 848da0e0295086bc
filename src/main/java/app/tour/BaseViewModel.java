/*
 * View models hand their RxJava streams to execute or subscribe. These run the streams on io,
 * deliver results on the main thread and add each subscription to one CompositeDisposable, which
 * onCleared empties.
 */
package app.tour;

import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the view models that keep their subscriptions here: they are disposed when the view
 * model is cleared.
 */
public abstract class BaseViewModel extends ViewModel {

    protected final CompositeDisposable disposables = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /** Runs the call off the main thread and hands the result to onResult on it; errors are dropped. */
    protected <T> void execute(Observable<T> observable, Consumer<T> onResult) {
        // Passing an empty error consumer rather than none keeps RxJava from routing an
        // OnErrorNotImplementedException to its global handler; the stream still ends at the
        // error.
        executeWithError(observable, onResult, error -> { });
    }

    protected <T> void executeWithError(Observable<T> observable, Consumer<T> onResult, Consumer<Throwable> onError) {
        addDisposable(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult, onError));
    }

    /** The name the Kotlin view models call (documents, events): the same as execute. */
    protected <T> void subscribe(Observable<T> observable, Consumer<T> onResult) {
        execute(observable, onResult);
    }

    protected <T> void subscribe(Observable<T> observable, Consumer<T> onResult, Consumer<Throwable> onError) {
        executeWithError(observable, onResult, onError);
    }

    @Override
    protected void onCleared() {
        // clear disposes every running subscription but, unlike dispose, leaves the composite
        // open, so later adds are still tracked.
        disposables.clear();
        super.onCleared();
    }
}
