package io.realm;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): the accessor interface that Realm's
 * annotation processor generates for GroupEvent. The model implements it on its own fields.
 */
public interface com_evveria_app_data_event_model_GroupEventRealmProxyInterface {
    public String realmGet$usersRole();
    public void realmSet$usersRole(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public long realmGet$owner();
    public void realmSet$owner(long value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$lastUpdate();
    public void realmSet$lastUpdate(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$aclEditEvents();
    public void realmSet$aclEditEvents(String value);
    public String realmGet$aclEditGroupInfo();
    public void realmSet$aclEditGroupInfo(String value);
    public String realmGet$invitation_code();
    public void realmSet$invitation_code(String value);
    public RealmList realmGet$members();
    public void realmSet$members(RealmList value);
}
