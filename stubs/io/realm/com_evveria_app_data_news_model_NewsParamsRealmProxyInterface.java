package io.realm;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): the accessor interface that Realm's
 * annotation processor generates for NewsParams. The model implements it on its own fields.
 */
public interface com_evveria_app_data_news_model_NewsParamsRealmProxyInterface {
    public String realmGet$familyId();
    public void realmSet$familyId(String value);
    public String realmGet$acceptUrl();
    public void realmSet$acceptUrl(String value);
    public String realmGet$declineUrl();
    public void realmSet$declineUrl(String value);
}
