/*
 * Stores a feature's id and name as a Realm object that Gson can fill from JSON. The public
 * getters and setters route through the realmGet$ and realmSet$ accessors, so values come from
 * whichever object implements them.
 */
package com.evveria.app.data.user.model;

import io.realm.RealmObject;
import io.realm.com_evveria_app_data_user_model_FeatureRealmProxyInterface;

import com.google.gson.annotations.SerializedName;

public class Feature extends RealmObject implements com_evveria_app_data_user_model_FeatureRealmProxyInterface {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public Feature() {

    }

    public String getId() {
        return realmGet$id();
    }

    public String getName() {
        return realmGet$name();
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$id(String str) {
        this.id = str;
    }

    @Override
    public void realmSet$name(String str) {
        this.name = str;
    }

    public void setId(String str) {
        realmSet$id(str);
    }

    public void setName(String str) {
        realmSet$name(str);
    }
}
