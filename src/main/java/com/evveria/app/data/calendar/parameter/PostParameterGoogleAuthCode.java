/*
 * Request body for the Google authorize call, filled through its nested Builder. It carries the
 * auth code for the server and a sync type that callers can read back and change after building.
 */
package com.evveria.app.data.calendar.parameter;

import com.evveria.app.data.calendar.model.SyncType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostParameterGoogleAuthCode {

    @Expose(serialize = false, deserialize = false)
    SyncType syncType;

    /**
     * Serialized under the auth_code key. It can be set only through the Builder, because its
     * setter is private.
     */
    @SerializedName("auth_code")
    String authCode;

    /**
     * Copies both builder values, so a Builder with nothing set yields a null auth code and a null
     * sync type.
     */
    public PostParameterGoogleAuthCode(Builder builder) {
        setAuthCode(builder.authCode);
        setSyncType(builder.syncType);
    }

    private void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public SyncType getSyncType() {
        return syncType;
    }

    public void setSyncType(SyncType syncType) {
        this.syncType = syncType;
    }

    /**
     * {@code PostParameterGoogleAuthCode} builder static inner class.
     */
    public static final class Builder {
        private String authCode;

        private SyncType syncType;

        public Builder() {

        }

        public Builder authCode(String val) {
            authCode = val;
            return this;
        }

        public Builder syncType(SyncType val) {
            syncType = val;
            return this;
        }

        /**
         * Returns a {@code PostParameterGoogleAuthCode} built from the parameters previously set.
         *
         * @return a {@code PostParameterGoogleAuthCode} built with parameters of this {@code PostParameterGoogleAuthCode.Builder}
         */
        public PostParameterGoogleAuthCode build() {
            return new PostParameterGoogleAuthCode(this);
        }
    }
}
