/*
 * Carries a subscription's product, expiration date and transaction id under the Gson keys
 * product, expiration_date and transaction_id. The Builder accepts them in any order, and build
 * passes it to the public constructor, which copies each through a private setter. The class has
 * no getters or public setters, so the values are fixed once built. From outside they are reached
 * only by reflection, as Gson does when serializing.
 */
package com.evveria.app.data.user.parameter;

import com.google.gson.annotations.SerializedName;

public class PathParameterSubscription {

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

        public PathParameterSubscription build() {
            return new PathParameterSubscription(this);
        }
    }

    @SerializedName("product")
    private String product;

    @SerializedName("expiration_date")
    private String expirationDate;

    @SerializedName("transaction_id")
    private String transactionId;

    public PathParameterSubscription(Builder builder) {
        setExpirationDate(builder.expirationDate);
        setProduct(builder.product);
        setTransactionId(builder.transactionId);
    }

    private void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    private void setProduct(String product) {
        this.product = product;
    }

    private void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
