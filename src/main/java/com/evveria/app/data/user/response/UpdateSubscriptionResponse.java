/*
 * Realm-storable record of an updated subscription. Gson fills the transaction id and expiration
 * date from snake_case keys, and fills product from "product" as a nested PremiumProduct object
 * rather than a string. Unlike SubscriptionResponse, this record has a setter for every field,
 * including transactionId, so code can rebuild the record after parsing.
 */
package com.evveria.app.data.user.response;

import com.evveria.app.data.user.model.PremiumProduct;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import com.google.gson.annotations.SerializedName;

public class UpdateSubscriptionResponse extends RealmObject {


    /**
     * Realm primary key, so each stored update record needs a distinct id before it is saved.
     */
    @PrimaryKey
    private String id;

    @SerializedName("transaction_id")
    private String transactionId;

    @SerializedName("expiration_date")
    private String expirationDate;

    @SerializedName("product")
    private PremiumProduct product;

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public PremiumProduct getProduct() {
        return product;
    }

    public void setProduct(PremiumProduct product) {
        this.product = product;
    }

}
