package io.realm;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): the accessor interface that Realm's
 * annotation processor generates for TaggedFamilyMember. The model implements it on its own fields.
 */
public interface com_evveria_app_data_group_model_TaggedFamilyMemberRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public int realmGet$tenant_count();
    public void realmSet$tenant_count(int value);
    public Boolean realmGet$isSuperUser();
    public void realmSet$isSuperUser(Boolean value);
}
