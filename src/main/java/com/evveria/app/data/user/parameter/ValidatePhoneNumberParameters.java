/*
 * Wraps one code string that Gson writes under the JSON key "code". Creation goes only through
 * newBuilder(), since both the Builder constructor and the outer constructor are private.
 */
package com.evveria.app.data.user.parameter;

public class ValidatePhoneNumberParameters {


    @com.google.gson.annotations.SerializedName("code")
    private String code;

    private ValidatePhoneNumberParameters(Builder builder) {
        code = builder.code;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public static final class Builder {
        private String code;

        private Builder() {
        }

        public ValidatePhoneNumberParameters build() {
            return new ValidatePhoneNumberParameters(this);
        }

        public Builder code(String code) {
            this.code = code;
            return this;
        }
    }
}
