/*
 * Result of validating a purchase, bound field by field to the snake_case keys of the reply. The
 * int fields credits and id fall back to 0 when their keys are absent. The date fields are kept as
 * raw strings and are not parsed. Only the expiration date, id and transaction id have setters, so
 * code can change those three after parsing. All other fields are set only by deserialization.
 */
package com.evveria.app.data.user.response;

import com.google.gson.annotations.SerializedName;

public class ValidatePurchaseResponse {

    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("credits")
    private int credits;
    @SerializedName("expiration_date")
    private String expirationDate;
    @SerializedName("id")
    private int id;
    @SerializedName("modified_at")
    private String modifiedAt;
    @SerializedName("product_id")
    private String productId;
    @SerializedName("transaction_id")
    private String transactionId;

    public String getCreatedAt() {
        return createdAt;
    }

    public int getCredits() {
        return credits;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public int getId() {
        return id;
    }

    public String getModifiedAt() {
        return modifiedAt;
    }

    public String getProductId() {
        return productId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
