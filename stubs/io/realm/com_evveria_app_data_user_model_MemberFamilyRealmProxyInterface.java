package io.realm;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): the accessor interface that Realm's
 * annotation processor generates for MemberFamily. The model implements it on its own fields.
 */
public interface com_evveria_app_data_user_model_MemberFamilyRealmProxyInterface {
    public String realmGet$associatedPhone();
    public void realmSet$associatedPhone(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public Boolean realmGet$isActive();
    public void realmSet$isActive(Boolean value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$mobilePhone();
    public void realmSet$mobilePhone(String value);
    public int realmGet$order();
    public void realmSet$order(int value);
    public String realmGet$role();
    public void realmSet$role(String value);
}
