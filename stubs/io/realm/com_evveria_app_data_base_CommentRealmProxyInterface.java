package io.realm;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): the accessor interface that Realm's
 * annotation processor generates for Comment. The model implements it on its own fields.
 */
public interface com_evveria_app_data_base_CommentRealmProxyInterface {
    public com.evveria.app.data.base.Author realmGet$author();
    public void realmSet$author(com.evveria.app.data.base.Author value);
    public String realmGet$createdAt();
    public void realmSet$createdAt(String value);
    public String realmGet$event();
    public void realmSet$event(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
}
