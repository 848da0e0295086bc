package rx.disposables;

import bl.c_2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Once disposed it stays disposed: later adds dispose the item at once, and delete and remove
 * return false.
 */
public final class CompositeDisposableList implements c_2, DisposableContainer {
    List<c_2> disposables;

    volatile boolean disposed;

    @Override
    public boolean add(c_2 item) {
        fl.b_2.e(item, "d is null");
        // The volatile flag is read outside the lock to skip locking after disposal. It is checked
        // again inside because dispose may run in between.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List<c_2> set = disposables;
                    if (set == null) {
                        // The list is created lazily on the first add.
                        set = new LinkedList<>();
                        disposables = set;
                    }

                    set.add(item);

                    return true;
                }
            }
        }
        // A rejected item is disposed here, so it is not left running after the container is gone.
        item.dispose();
        return false;
    }

    @Override
    public boolean remove(c_2 item) {
        if (delete(item)) {
            item.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean delete(c_2 disposable) {
        fl.b_2.e(disposable, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<c_2> set = disposables;

            if (set != null && set.remove(disposable)) {
                return true;
            }
        }
        return false;
    }

    // A single failure is rethrown on its own, several are bundled together
    void disposeAll(List<c_2> items) {
        if (items == null) {
            return;
        }
        List<Throwable> errors = null;
        for (c_2 ad : items) {
            try {
                ad.dispose();
            } catch (Throwable ex) {
                cl.b_2.b(ex);
                if (errors == null) {
                    errors = new ArrayList<Throwable>();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw pl.d_2.c(errors.get(0));
            }
            throw new cl.a_2(errors);
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List<c_2> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The list is detached under the lock and disposed outside it, so item dispose calls
            // run without this lock and a second dispose returns early.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
