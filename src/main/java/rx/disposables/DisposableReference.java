/*
 * An AtomicReference holding one Disposable slot, itself usable as a Disposable, with RxJava's
 * DisposableHelper doing the atomic swaps. update disposes the previous value, while replace
 * leaves it alive. Once disposed, either call disposes the new value and returns false.
 */
package rx.disposables;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableReference
        extends AtomicReference<Disposable>
        implements Disposable {

    private static final long serialVersionUID = -754898800686245608L;

    public DisposableReference() {}

    public DisposableReference(Disposable initialValue) {
        lazySet(initialValue);
    }

    public boolean replace(Disposable next) {
        return DisposableHelper.replace(this, next);
    }

    public boolean update(Disposable next) {
        return DisposableHelper.set(this, next);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // Checks the held value, which DisposableHelper swaps to its disposed marker on dispose.
        return DisposableHelper.isDisposed(get());
    }
}
