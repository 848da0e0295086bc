/*
 * Id and name are filled by Gson; with no Realm primary key it is stored as a plain row, and
 * PremiumSubscription holds one as its product.
 */
package com.evveria.app.data.user.model;

import io.realm.RealmObject;

import com.google.gson.annotations.SerializedName;

/**
 * A premium subscription product, such as evveria_subscription_month_live.
 */
public class PremiumProduct extends RealmObject {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
