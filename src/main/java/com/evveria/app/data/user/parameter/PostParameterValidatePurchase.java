/*
 * Sends a purchase for validation. Gson writes the product as product_id and the transaction id as
 * token. The Builder collects values, and build hands it to the public constructor, which copies
 * those two through private setters. With no getters or public setters, they cannot change
 * afterwards.
 */
package com.evveria.app.data.user.parameter;

import com.google.gson.annotations.SerializedName;

public class PostParameterValidatePurchase {

    public static final class Builder {

        private String product;
        private String expirationDate;
        private String transactionId;

        public Builder product(String product) {
            this.product = product;
            return this;
        }

        public Builder expirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
            return this;
        }

        public Builder transactionId(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        public PostParameterValidatePurchase build() {
            return new PostParameterValidatePurchase(this);
        }
    }

    /**
     * The JSON keys product_id here and token below differ from the Builder's method names product
     * and transactionId.
     */
    @SerializedName("product_id")
    private String product;

    @SerializedName("token")
    private String transactionId;

    public PostParameterValidatePurchase(Builder builder) {
        setProduct(builder.product);
        setTransactionId(builder.transactionId);
    }

    private void setProduct(String product) {
        this.product = product;
    }

    private void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
