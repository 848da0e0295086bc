package io.realm;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): the accessor interface that Realm's
 * annotation processor generates for CreditPack. The model implements it on its own fields.
 */
public interface com_evveria_app_ui_main_preferences_credits_model_CreditPackRealmProxyInterface {
    public float realmGet$amount();
    public void realmSet$amount(float value);
    public float realmGet$discount();
    public void realmSet$discount(float value);
    public String realmGet$currency();
    public void realmSet$currency(String value);
    public float realmGet$pricePerUnit();
    public void realmSet$pricePerUnit(float value);
    public String realmGet$sku();
    public void realmSet$sku(String value);
    public String realmGet$price();
    public void realmSet$price(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
