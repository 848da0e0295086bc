/*
 * Holds two nullable permission flags, read from the allow_delete and allow_edit JSON keys and
 * stored in Realm, each reached through its realmGet$ or realmSet$ accessor.
 */
package com.evveria.app.data.event.model;

import io.realm.RealmObject;
import io.realm.com_evveria_app_data_event_model_PermissionsRealmProxyInterface;

import com.google.gson.annotations.SerializedName;

public class Permissions extends RealmObject implements com_evveria_app_data_event_model_PermissionsRealmProxyInterface {

    /**
     * A boxed Boolean, so an absent key stays null; a caller that unboxes the getter result
     * directly, as in an if, gets a NullPointerException on null.
     */
    @SerializedName("allow_delete")
    private Boolean isAllowDelete;

    @SerializedName("allow_edit")
    private Boolean isAllowEdit;

    public Boolean getAllowDelete() {
        return realmGet$isAllowDelete();
    }

    public void setAllowDelete(Boolean allowDelete) {
        realmSet$isAllowDelete(allowDelete);
    }

    public Boolean getAllowEdit() {
        return realmGet$isAllowEdit();
    }

    public void setAllowEdit(Boolean allowEdit) {
        realmSet$isAllowEdit(allowEdit);
    }

    @Override
    public Boolean realmGet$isAllowDelete() {
        return isAllowDelete;
    }

    @Override
    public Boolean realmGet$isAllowEdit() {
        return isAllowEdit;
    }

    @Override
    public void realmSet$isAllowDelete(Boolean isAllowDelete) {
        this.isAllowDelete = isAllowDelete;
    }

    @Override
    public void realmSet$isAllowEdit(Boolean isAllowEdit) {
        this.isAllowEdit = isAllowEdit;
    }
}
