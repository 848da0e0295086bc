package io.realm;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): the accessor interface that Realm's
 * annotation processor generates for FamilyMembers. The model implements it on its own fields.
 */
public interface com_evveria_app_data_user_model_FamilyMembersRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public RealmList realmGet$users();
    public void realmSet$users(RealmList value);
}
