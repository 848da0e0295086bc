package io.realm.exceptions;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): a Realm file that cannot be
 * opened. The in-memory stores have no file, so it is never thrown; the app catches it.
 */
public class RealmFileException extends RuntimeException {
}
