package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): an instance opened on the
 * in-memory store of one configuration. Writes apply at once and are not rolled back; a commit
 * settles the objects that stored objects now reach and tells the change listeners. Transactions
 * are tolerated unbalanced, as the app leaves some open and commits one without a begin.
 */
public class Realm implements java.io.Closeable {

    private static RealmConfiguration defaultConfiguration;

    final Store store;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    /**
     * Each call gives a new instance here, where Realm returns the thread's cached,
     * reference-counted instance.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(Store.named(configuration.name));
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        return getInstance(getDefaultConfiguration());
    }

    /** Empties the configuration's store. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        Store.named(configuration.name).deleteAll();
        return true;
    }

    public void beginTransaction() {
        // Writes apply at once; a transaction only ends in a commit.
    }

    /**
     * A commit without a begin passes here; Realm throws IllegalStateException.
     */
    public void commitTransaction() {
        store.commit();
    }

    /** Ends the change listeners of results queried on this instance. */
    public void close() {
        // The instance stays usable after close here; Realm throws on later use.
        store.unwatch(this);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** Returns the stored copy: the object itself when it is already stored here. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        // A class without a primary key gets a new row on each call here, where Realm throws
        // IllegalArgumentException.
        return store.copyIn(object);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(store.copyIn(object));
        }
        return stored;
    }

    public void insert(RealmModel object) {
        store.copyIn(object);
    }

    public void insertOrUpdate(RealmModel object) {
        store.copyIn(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        copyToRealmOrUpdate(new ArrayList<RealmModel>(objects));
    }

    /** A detached deep copy, unaffected by later writes. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        return store.copyOut(object, Integer.MAX_VALUE, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        return copyFromRealm(objects, Integer.MAX_VALUE);
    }

    /** Detached copies whose links below maxDepth are left null. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects, int maxDepth) {
        IdentityHashMap<Object, Object> copies = new IdentityHashMap<>();
        List<E> detached = new ArrayList<>();
        for (E object : objects) {
            detached.add(store.copyOut(object, maxDepth, copies));
        }
        return detached;
    }

    public void deleteAll() {
        store.deleteAll();
    }
}
