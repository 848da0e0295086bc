/*
 * setValue raises a pending flag, and each observer is wrapped so that it passes a value on only
 * if it can clear that flag. So one setValue reaches one observer call. The value that LiveData
 * replays to a newly active observer is held back, because the flag is already down.
 */
package app.tour;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData for one-off events (navigation, messages): each value set reaches the observers once,
 * so a screen that is recreated does not see the last event again.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * One flag serves all observers: with two observers, only the first one notified gets each
     * value.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, value -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T value) {
        pending.set(true);
        super.setValue(value);
    }

    /** An event without a value. */
    @MainThread
    public void call() {
        setValue(null);
    }

    /** setValue under the short name the view models call it by. */
    public void q(@Nullable T value) {
        setValue(value);
    }

    /** postValue under the short name the view models call it by. */
    public void o(@Nullable T value) {
        // postValue ends in setValue on the main thread, so the pending flag is raised there too.
        postValue(value);
    }

    /** observe under the names the screens call it by. */
    public void observeEvent(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        observe(owner, observer);
    }

    public void observeOnce(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        observe(owner, observer);
    }

    public void u(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        observe(owner, observer);
    }
}
