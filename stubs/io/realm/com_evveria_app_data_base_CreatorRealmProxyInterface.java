package io.realm;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): the accessor interface that Realm's
 * annotation processor generates for Creator. The model implements it on its own fields.
 */
public interface com_evveria_app_data_base_CreatorRealmProxyInterface {
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public RealmList realmGet$groups();
    public void realmSet$groups(RealmList value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public Boolean realmGet$isActive();
    public void realmSet$isActive(Boolean value);
    public Boolean realmGet$isSuperUser();
    public void realmSet$isSuperUser(Boolean value);
    public String realmGet$landlinePhone();
    public void realmSet$landlinePhone(String value);
    public String realmGet$language();
    public void realmSet$language(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$mobilePhone();
    public void realmSet$mobilePhone(String value);
    public String realmGet$password();
    public void realmSet$password(String value);
    public String realmGet$role();
    public void realmSet$role(String value);
    public int realmGet$tenant_count();
    public void realmSet$tenant_count(int value);
    public RealmList realmGet$tenants();
    public void realmSet$tenants(RealmList value);
    public String realmGet$username();
    public void realmSet$username(String value);
}
