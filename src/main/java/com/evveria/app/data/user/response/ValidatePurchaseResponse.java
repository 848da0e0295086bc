package com.evveria.app.data.user.response;

import nc.c_2;

/**
 * All dates stay raw strings and are never parsed here. id and credits are ints, so they read 0
 * when never set. Setters allow expirationDate, id and transactionId to be replaced after
 * creation.
 */
public class ValidatePurchaseResponse {

    @c_2("created_at")
    private String createdAt;
    @c_2("credits")
    private int credits;
    @c_2("expiration_date")
    private String expirationDate;
    @c_2("id")
    private int id;
    @c_2("modified_at")
    private String modifiedAt;
    @c_2("product_id")
    private String productId;
    @c_2("transaction_id")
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
