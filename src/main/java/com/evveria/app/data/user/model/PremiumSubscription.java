/*
 * expirationDate stays the server's raw string: nothing here parses it or compares it with the
 * clock, so whether the subscription is still running is for the caller to work out. The product's
 * name is reached through getProduct.
 */
package com.evveria.app.data.user.model;

import io.realm.RealmObject;

import com.google.gson.annotations.SerializedName;

/**
 * The user's premium subscription; a user without one has none (null).
 */
public class PremiumSubscription extends RealmObject {

    @SerializedName("id")
    private String id;

    @SerializedName("transaction_id")
    private String transactionId;

    @SerializedName("expiration_date")
    private String expirationDate;

    @SerializedName("product")
    private PremiumProduct product;

    public String getId() {
        return id;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public PremiumProduct getProduct() {
        return product;
    }
}
