package io.realm;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): the marker of a stored model class.
 */
public interface RealmModel {
}
