/*
 * Holds Disposables until the container is disposed once, then disposes them all. The volatile
 * disposed flag is read without a lock for a fast exit and checked again inside synchronized(this)
 * before the list is touched. The list is created on the first add and set to null on dispose, so
 * every path handles a null list. Once disposed, the container rejects new items by disposing them
 * at once.
 */
package rx.disposables;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class CompositeDisposableList implements Disposable, DisposableContainer {
    /**
     * Guarded by this; null before the first add and after dispose.
     */
    List<Disposable> disposables;

    /**
     * Only ever changes from false to true, and only under the lock.
     */
    volatile boolean disposed;

    @Override
    public boolean add(Disposable item) {
        io.reactivex.internal.functions.ObjectHelper.e(item, "d is null");
        if (!disposed) {
            synchronized (this) {
                // Checked again under the lock because dispose may run between the first check and
                // entering the block.
                if (!disposed) {
                    List<Disposable> set = disposables;
                    if (set == null) {
                        set = new LinkedList<>();
                        disposables = set;
                    }

                    set.add(item);

                    return true;
                }
            }
        }
        // Reached only once the container is disposed: the item is disposed right away and false
        // is returned.
        item.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable item) {
        // Disposes only an item that was really in the list, so one held elsewhere is left alone.
        if (delete(item)) {
            item.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean delete(Disposable disposable) {
        io.reactivex.internal.functions.ObjectHelper.e(disposable, "Disposable item is null");
        // After dispose the list is gone, so there is nothing to delete.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<Disposable> set = disposables;

            // List.remove drops only the first equal element, so an item added twice needs two
            // deletes.
            if (set != null && set.remove(disposable)) {
                return true;
            }
        }
        return false;
    }

    // A single failure is rethrown on its own, several are bundled together
    void disposeAll(List<Disposable> items) {
        if (items == null) {
            return;
        }
        List<Throwable> errors = null;
        // Every item is disposed even if earlier ones throw; failures are collected and thrown
        // after the loop.
        for (Disposable ad : items) {
            try {
                ad.dispose();
            } catch (Throwable ex) {
                io.reactivex.exceptions.Exceptions.b(ex);
                if (errors == null) {
                    errors = new ArrayList<Throwable>();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw io.reactivex.internal.util.ExceptionHelper.c(errors.get(0));
            }
            throw new io.reactivex.exceptions.CompositeException(errors);
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<Disposable> set;
        // The list is detached under the lock and disposed outside it, so dispose callbacks never
        // run while this monitor is held and later adds already see disposed.
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = disposables;
            disposables = null;
        }

        // Reached only by the first caller; later calls return early above.
        disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
