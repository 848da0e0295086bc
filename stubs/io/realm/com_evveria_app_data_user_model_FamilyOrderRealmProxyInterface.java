package io.realm;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): the accessor interface that Realm's
 * annotation processor generates for FamilyOrder. The model implements it on its own fields.
 */
public interface com_evveria_app_data_user_model_FamilyOrderRealmProxyInterface {
    public String realmGet$familyId();
    public void realmSet$familyId(String value);
    public RealmList realmGet$orderList();
    public void realmSet$orderList(RealmList value);
}
