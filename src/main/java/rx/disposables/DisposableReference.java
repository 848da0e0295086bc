package rx.disposables;

import bl.c_2;

import rx.disposables.b_2;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableReference
        extends AtomicReference<c_2>
        implements c_2 {

    /**
     * Fixed because AtomicReference makes this class Serializable.
     */
    private static final long serialVersionUID = -754898800686245608L;

    public DisposableReference() {}

    public DisposableReference(c_2 initialValue) {
        // An ordered write is enough here, since the object is not yet shared inside its
        // constructor.
        lazySet(initialValue);
    }

    public boolean replace(c_2 next) {
        return b_2.replace(this, next);
    }

    public boolean update(c_2 next) {
        return b_2.set(this, next);
    }

    @Override
    public void dispose() {
        b_2.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // This reflects the currently held disposable, not a flag of this object.
        return b_2.isDisposed(get());
    }
}
