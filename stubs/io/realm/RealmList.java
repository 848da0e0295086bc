package io.realm;

import java.util.ArrayList;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): a list field of a model. It has a
 * public no-arg constructor, so Gson fills it like any list. A list held by a stored object is
 * settled into the store on commit: detached objects added to it are copied in, by primary key.
 */
public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {

    /** The store whose object holds this list, or null while the list is detached. */
    transient Store store;

    public RealmList() {
    }

    /** Deletes every stored object of this list from its store; the list ends empty. */
    public boolean deleteAllFromRealm() {
        boolean deleted = Store.delete(new ArrayList<>(this));
        clear();
        return deleted;
    }
}
