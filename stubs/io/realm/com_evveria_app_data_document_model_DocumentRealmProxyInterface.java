package io.realm;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): the accessor interface that Realm's
 * annotation processor generates for Document. The model implements it on its own fields.
 */
public interface com_evveria_app_data_document_model_DocumentRealmProxyInterface {
    public String realmGet$addedBy();
    public void realmSet$addedBy(String value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$file();
    public void realmSet$file(String value);
    public String realmGet$groupId();
    public void realmSet$groupId(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$markerFile();
    public void realmSet$markerFile(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$structuredBy();
    public void realmSet$structuredBy(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
}
