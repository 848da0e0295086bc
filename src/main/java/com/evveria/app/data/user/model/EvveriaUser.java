/*
 * Realm keys the row by id, so there is one cached row per user. With getters only, Gson and Realm
 * are the only writers, and any key missing from the JSON leaves its field null. displayName is
 * its own server value, not joined here from the first and last name.
 */
package com.evveria.app.data.user.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * Another user of the app as returned by /api/shubiduusers/{id}/, cached in Realm by id.
 */
public class EvveriaUser extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private String id;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("display_name")
    private String displayName;

    @SerializedName("mobile_phone")
    private String mobilePhone;

    @SerializedName("avatar")
    private String avatar;

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getAvatar() {
        return avatar;
    }
}
