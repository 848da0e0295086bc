/*
 * Wraps a Google auth code that Gson writes under the key google_auth_code. The constructor is
 * private, so only the Builder creates instances. With a private setter and no getter, the code is
 * fixed once built.
 */
package com.evveria.app.data.user.parameter;

import com.google.gson.annotations.SerializedName;

public class PostParameterAuthCode {

    public static final class Builder {
        private String authCode;

        public Builder authCode(String authCode) {
            this.authCode = authCode;
            return this;
        }

        public PostParameterAuthCode build() {
            return new PostParameterAuthCode(this);
        }
    }

    @SerializedName("google_auth_code")
    private String authCode;

    private PostParameterAuthCode(PostParameterAuthCode.Builder builder) {
        setAuthCode(builder.authCode);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof PostParameterAuthCode)) {
            return false;
        }

        PostParameterAuthCode other = (PostParameterAuthCode) obj;

        // Equality rests on the auth code alone. Two objects built without a code are equal,
        // because EqualsBuilder treats two nulls as equal.
        return new org.apache.commons.lang3.builder.EqualsBuilder()
                .append(this.authCode, other.authCode)
                .isEquals();
    }

    private void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
