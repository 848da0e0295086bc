package io.realm;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): told after a commit that changed
 * the results it listens to.
 */
public interface RealmChangeListener<T> {
    void onChange(T t);
}
