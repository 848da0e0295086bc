package io.realm;

import java.util.Collections;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): base class of the models. It has
 * no instance fields, so Gson reads and writes the models as plain objects; which store holds an
 * object is kept by {@link Store}.
 */
public abstract class RealmObject implements RealmModel {

    /** Removes this object from its store and from every list and link that holds it. */
    public final void deleteFromRealm() {
        Store.delete(Collections.singletonList(this));
    }

    /** Realm's check that the object is still usable; an object of this stand-in always is. */
    public final boolean isValid() {
        // True even after deleteFromRealm, where Realm then returns false.
        return true;
    }
}
