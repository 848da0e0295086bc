package io.realm;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): the accessor interface that Realm's
 * annotation processor generates for File. The model implements it on its own fields.
 */
public interface com_evveria_app_data_event_model_FileRealmProxyInterface {
    public String realmGet$mimeType();
    public void realmSet$mimeType(String value);
    public String realmGet$file();
    public void realmSet$file(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$eventId();
    public void realmSet$eventId(String value);
    public String realmGet$modifiedAt();
    public void realmSet$modifiedAt(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public boolean realmGet$markAsDeleted();
    public void realmSet$markAsDeleted(boolean value);
}
