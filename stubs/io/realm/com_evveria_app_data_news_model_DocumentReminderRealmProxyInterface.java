package io.realm;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): the accessor interface that Realm's
 * annotation processor generates for DocumentReminder. The model implements it on its own fields.
 */
public interface com_evveria_app_data_news_model_DocumentReminderRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public java.util.Date realmGet$createAt();
    public void realmSet$createAt(java.util.Date value);
    public String realmGet$documentId();
    public void realmSet$documentId(String value);
    public String realmGet$documentEventCount();
    public void realmSet$documentEventCount(String value);
}
