/*
 * Guards dispose() with an atomic flag so the onDispose() hook fires at most once. The hook runs
 * inline when the caller is already on the main looper. Otherwise it is handed as a Runnable to
 * AndroidSchedulers.c().b.
 */
package app.async;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.os.Looper;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs onDispose() once, on the main thread.
 */
public abstract class MainThreadDisposable implements Disposable {
    private final AtomicBoolean disposed = new AtomicBoolean();

    protected abstract void onDispose();

    @Override public final void dispose() {
        // compareAndSet lets only the first of any racing callers past this point, and later calls
        // do nothing. The flag flips before onDispose runs, so isDisposed already reports true
        // while a posted hook is still pending.
        if (disposed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onDispose();
            } else {
                AndroidSchedulers.c().b(new Runnable() {
                    @Override public void run() {
                        onDispose();
                    }
                });
            }
        }
    }

    @Override public final boolean isDisposed() {
        return disposed.get();
    }
}
