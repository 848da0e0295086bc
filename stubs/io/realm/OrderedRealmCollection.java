package io.realm;

import java.util.List;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): an ordered collection of stored
 * objects, {@link RealmResults} or {@link RealmList}.
 */
public interface OrderedRealmCollection<E> extends List<E> {
}
