/*
 * Wraps one code value that Gson writes under the JSON key "code". Instances can only be created
 * through the public Builder, whose build() hands itself to the private constructor.
 */
package com.evveria.app.data.user.parameter;

public class ValidatePartnerProductCodeParameter {


    @com.google.gson.annotations.SerializedName("code")
    String code;

    private ValidatePartnerProductCodeParameter(Builder builder) {
        code = builder.code;
    }

    public static final class Builder {
        private String code;

        public Builder() {
        }

        public Builder code(String code) {
            this.code = code;
            return this;
        }

        public ValidatePartnerProductCodeParameter build() {
            return new ValidatePartnerProductCodeParameter(this);
        }
    }
}
