package io.realm;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): the accessor interface that Realm's
 * annotation processor generates for DocumentStructured. The model implements it on its own fields.
 */
public interface com_evveria_app_data_document_model_DocumentStructuredRealmProxyInterface {
    public String realmGet$mId();
    public void realmSet$mId(String value);
    public String realmGet$mName();
    public void realmSet$mName(String value);
    public int realmGet$mNewEventsCount();
    public void realmSet$mNewEventsCount(int value);
}
