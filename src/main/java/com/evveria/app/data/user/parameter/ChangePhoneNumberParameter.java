/*
 * Wraps one mobile phone number, which Gson names mobile_phone. The Builder's constructor is
 * private, so a caller starts from newBuilder, either empty or seeded from an existing object, and
 * finishes with build.
 */
package com.evveria.app.data.user.parameter;

import com.google.gson.annotations.SerializedName;

public class ChangePhoneNumberParameter {

    public static final class Builder {

        private String mobilePhone;

        private Builder() {
        }

        public Builder withMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
            return this;
        }

        public ChangePhoneNumberParameter build() {
            return new ChangePhoneNumberParameter(this);
        }
    }

    @SerializedName("mobile_phone")
    private String mobilePhone;

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Seeds the builder with the copy's current number, so build gives an equal value that the
     * caller can then change. A null copy throws NullPointerException.
     */
    public static Builder newBuilder(ChangePhoneNumberParameter copy) {
        Builder builder = new Builder();
        builder.mobilePhone = copy.getMobilePhone();
        return builder;
    }

    private ChangePhoneNumberParameter(Builder builder) {
        mobilePhone = builder.mobilePhone;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }


    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
