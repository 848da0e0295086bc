package io.realm;

/**
 * Stand-in for Realm (its native library cannot load on the JVM): the accessor interface that Realm's
 * annotation processor generates for Permissions. The model implements it on its own fields.
 */
public interface com_evveria_app_data_event_model_PermissionsRealmProxyInterface {
    public Boolean realmGet$isAllowDelete();
    public void realmSet$isAllowDelete(Boolean value);
    public Boolean realmGet$isAllowEdit();
    public void realmSet$isAllowEdit(Boolean value);
}
