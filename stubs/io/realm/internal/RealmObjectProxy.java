package io.realm.internal;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): the interface of Realm's
 * generated managed proxies. The in-memory stores keep the models themselves, so no object
 * implements it.
 */
public interface RealmObjectProxy {
    /**
     * Realm's own interface also declares realmGet$proxyState(), which this stub leaves out.
     */
    void realm$injectObjectContext();
}
