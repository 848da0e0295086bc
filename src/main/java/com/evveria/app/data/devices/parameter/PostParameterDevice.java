/*
 * Request body for the device PATCH call, built through the nested Builder, whose values the
 * constructor copies in through the setters. Gson writes firebaseToken under the JSON name
 * firebase_registration_token. The device id is kept alongside it, while DevicesApi takes the id
 * for the URL path as a separate argument.
 */
package com.evveria.app.data.devices.parameter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostParameterDevice {
    /**
     * There is no getter, so the token is read back only through Gson serialization.
     */
    @SerializedName("firebase_registration_token")
    String firebaseToken;

    //PathParameters
    @Expose(serialize = false, deserialize = false)
    @SerializedName("deviceId")
    String deviceId;

    /**
     * Any Builder value never set arrives here as null and is stored as null.
     */
    public PostParameterDevice(Builder builder) {
        this.setFirebaseToken(builder.firebaseToken);
        this.setDeviceId(builder.deviceId);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    /**
     * Each setter returns the same Builder so calls can be chained, and build() may be called with
     * only one of the two values set.
     */
    public static final class Builder {
        private String firebaseToken;
        private String deviceId;

        public Builder() {
        }

        public Builder firebaseToken(String firebaseToken) {
            this.firebaseToken = firebaseToken;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public PostParameterDevice build() {
            return new PostParameterDevice(this);
        }
    }
}
