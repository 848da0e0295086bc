/*
 * Three strings filled by Gson and stored by Realm without a primary key, so rows are not matched
 * or replaced by id as the cached users are.
 */
package com.evveria.app.data.user.model;

import io.realm.RealmObject;

import com.google.gson.annotations.SerializedName;

/**
 * A partner offer: an entry of /api/partners/ and the detail of a redeemed partner code.
 */
public class PartnerProduct extends RealmObject {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("code")
    private String code;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
