/*
 * Describes a subscription purchase by product, expiration date and transaction id, which Gson
 * names product, expiration_date and transaction_id. A caller sets any of the three on the Builder
 * and calls build. The public constructor copies them through private setters and leaves unset
 * ones null. With no getters or public setters, the values cannot change after construction, and
 * from outside they are read only by reflection, as Gson does.
 */
package com.evveria.app.data.user.parameter;

import com.google.gson.annotations.SerializedName;

public class PostParameterSubscription {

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

        public PostParameterSubscription build() {
            return new PostParameterSubscription(this);
        }
    }

    @SerializedName("product")
    private String product;

    @SerializedName("expiration_date")
    private String expirationDate;

    @SerializedName("transaction_id")
    private String transactionId;

    public PostParameterSubscription(Builder builder) {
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
