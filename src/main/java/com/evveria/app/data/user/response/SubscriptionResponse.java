/*
 * Subscription record that Realm can store and that Gson can fill from a reply. Gson fills
 * transactionId and expirationDate from snake_case keys, and fills id and product by their field
 * names. There is a setter for every field except transactionId, so that value comes only from
 * parsing.
 */
package com.evveria.app.data.user.response;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import com.google.gson.annotations.SerializedName;

public class SubscriptionResponse extends RealmObject {


    public void setId(String id) {
        this.id = id;
    }

    /**
     * Realm primary key: two stored records can't share an id, and the id must be set before the
     * object is stored.
     */
    @PrimaryKey
    private String id;

    @SerializedName("transaction_id")
    private String transactionId;

    @SerializedName("expiration_date")
    private String expirationDate;

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getId() {
        return id;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getProduct() {
        return product;
    }

    private String product;


}
