package rx.disposables;

import io.reactivex.disposables.Disposable;

/**
 * remove and delete differ only in whether the item is disposed. Use delete when the caller keeps
 * using the item.
 */
public interface DisposableContainer {
    /**
     * Adds a disposable if the container isn't disposed yet.
     * @param d the disposable to add, not-null
     * @return true if successful, false if the container has been disposed
     */
    boolean add(Disposable d);

    /**
     * Removes and disposes the given disposable if it is part of this
     * container.
     * @param d the disposable to remove, not-null
     * @return true if the operation was successful
     */
    boolean remove(Disposable d);

    /**
     * Removes (but doesn't dispose) the given disposable if it is part of this
     * container.
     * @param disposable the disposable to delete, not-null
     * @return true if the operation was successful
     */
    boolean delete(Disposable disposable);
}
