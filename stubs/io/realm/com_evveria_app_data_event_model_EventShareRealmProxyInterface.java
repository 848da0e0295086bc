package io.realm;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): the accessor interface that Realm's
 * annotation processor generates for EventShare. The model implements it on its own fields.
 */
public interface com_evveria_app_data_event_model_EventShareRealmProxyInterface {
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$refId();
    public void realmSet$refId(String value);
    public String realmGet$mobilePhone();
    public void realmSet$mobilePhone(String value);
    public com.evveria.app.data.base.Creator realmGet$creator();
    public void realmSet$creator(com.evveria.app.data.base.Creator value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public boolean realmGet$isTagged();
    public void realmSet$isTagged(boolean value);
    public boolean realmGet$isPublic();
    public void realmSet$isPublic(boolean value);
    public boolean realmGet$isMember();
    public void realmSet$isMember(boolean value);
    public boolean realmGet$isAdmin();
    public void realmSet$isAdmin(boolean value);
}
