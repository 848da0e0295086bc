package io.realm;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): the accessor interface that Realm's
 * annotation processor generates for DocumentGroup. The model implements it on its own fields.
 */
public interface com_evveria_app_data_document_model_DocumentGroupRealmProxyInterface {
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$invitationCode();
    public void realmSet$invitationCode(String value);
    public String realmGet$isNew();
    public void realmSet$isNew(String value);
    public String realmGet$lastUpdate();
    public void realmSet$lastUpdate(String value);
    public String realmGet$locationLat();
    public void realmSet$locationLat(String value);
    public String realmGet$locationLng();
    public void realmSet$locationLng(String value);
    public String realmGet$locationPlaceId();
    public void realmSet$locationPlaceId(String value);
    public RealmList realmGet$members();
    public void realmSet$members(RealmList value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public String realmGet$owner();
    public void realmSet$owner(String value);
    public String realmGet$userIsSubscribed();
    public void realmSet$userIsSubscribed(String value);
}
