package io.realm;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): the accessor interface that Realm's
 * annotation processor generates for Family. The model implements it on its own fields.
 */
public interface com_evveria_app_data_user_model_FamilyRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public RealmList realmGet$members();
    public void realmSet$members(RealmList value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
