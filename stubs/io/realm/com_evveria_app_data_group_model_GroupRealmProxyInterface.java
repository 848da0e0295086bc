/*
 * Pairs a realmGet$ and realmSet$ method for each of the 26 Group fields. Flags and counts use
 * primitive boolean and int, and members and users use raw RealmList, while the location
 * coordinates and distance are Strings.
 */
package io.realm;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): the accessor interface that Realm's
 * annotation processor generates for Group. The model implements it on its own fields.
 */
public interface com_evveria_app_data_group_model_GroupRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$owner();
    public void realmSet$owner(String value);
    public boolean realmGet$isNew();
    public void realmSet$isNew(boolean value);
    public boolean realmGet$isPublic();
    public void realmSet$isPublic(boolean value);
    public int realmGet$membersСount();
    public void realmSet$membersСount(int value);
    public int realmGet$eventsCount();
    public void realmSet$eventsCount(int value);
    public String realmGet$invitation_code();
    public void realmSet$invitation_code(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$lastUpdate();
    public void realmSet$lastUpdate(String value);
    public String realmGet$locationLat();
    public void realmSet$locationLat(String value);
    public String realmGet$locationLng();
    public void realmSet$locationLng(String value);
    public String realmGet$locationPlaceId();
    public void realmSet$locationPlaceId(String value);
    public String realmGet$joinUrl();
    public void realmSet$joinUrl(String value);
    public String realmGet$usersRole();
    public void realmSet$usersRole(String value);
    public boolean realmGet$isDisableNotifications();
    public void realmSet$isDisableNotifications(boolean value);
    public boolean realmGet$isDisableComments();
    public void realmSet$isDisableComments(boolean value);
    public String realmGet$statisticEventName();
    public void realmSet$statisticEventName(String value);
    public String realmGet$aclEditEvents();
    public void realmSet$aclEditEvents(String value);
    public String realmGet$aclEditGroupInfo();
    public void realmSet$aclEditGroupInfo(String value);
    public RealmList realmGet$members();
    public void realmSet$members(RealmList value);
    public RealmList realmGet$users();
    public void realmSet$users(RealmList value);
    public boolean realmGet$isUserSubscribed();
    public void realmSet$isUserSubscribed(boolean value);
    public String realmGet$distance();
    public void realmSet$distance(String value);
}
