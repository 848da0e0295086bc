package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): the objects a query found, in
 * the order it gave. The results are read again, and their listeners told, after each commit that
 * changes them while a listener is added.
 */
public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    final Realm realm;
    private final RealmQuery<E> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private volatile List<E> rows;
    private boolean loading;
    /** The stored content last told to the listeners. */
    private Object told;

    RealmResults(Realm realm, RealmQuery<E> query, boolean async) {
        this.realm = realm;
        this.query = query;
        // The rows stay as queried here until a commit reaches watched results, while Realm's
        // results update on their own on a looper thread.
        this.rows = query.rows();
        this.loading = async;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Deletes every object of the results from the store; the results end empty. */
    public boolean deleteAllFromRealm() {
        boolean deleted = Store.delete(rows);
        rows = new ArrayList<>();
        return deleted;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.add(listener);
        realm.store.watch(this);
        if (loading) {
            loading = false;
            listener.onChange(this);
        }
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        realm.store.unwatch(this);
    }

    /** Runs the query again; true when the stored content differs from what was last told. */
    boolean reload() {
        rows = query.rows();
        Object content = Store.content(rows);
        boolean changed = !content.equals(told);
        told = content;
        return changed;
    }

    void notifyListeners() {
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.onChange(this);
        }
    }
}
