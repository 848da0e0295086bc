/*
 * Carries a device id, event name and delivery id for a JSON post, using the keys device_id,
 * event, timestamp and delivery_id. The public Builder supplies the three strings. The constructor
 * stamps the timestamp itself, and public setters allow any field to be changed after building.
 */
package com.evveria.app.data.user.parameter.cio;

import com.google.gson.annotations.SerializedName;

public class PostParameterCIO {

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("event")
    private String event;

    @SerializedName("timestamp")
    private int timestamp;

    @SerializedName("delivery_id")
    private String deliveryId;

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Copies the three builder strings, then sets the timestamp from the system clock. Two objects
     * built from the same builder can therefore carry different timestamps.
     */
    public PostParameterCIO(Builder builder) {

        setDeliveryId(builder.deliveryId);
        setDeviceId(builder.deviceId);
        setEvent(builder.event);
        // Divides epoch milliseconds by 1000 to get whole seconds, dropping the remainder; for
        // example, 1,700,000,000,999 ms becomes 1,700,000,000. The int cast keeps the value exact
        // only while it fits in 32 bits.
        setTimestamp((int) (System.currentTimeMillis() / 1000l));
    }

    /**
     * Has no timestamp setter, because the outer constructor always supplies that value.
     */
    public static final class Builder {
        private String deviceId;
        private String event;
        private String deliveryId;

        public Builder() {
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder event(String event) {
            this.event = event;
            return this;
        }


        public Builder deliveryId(String deliveryId) {
            this.deliveryId = deliveryId;
            return this;
        }

        public PostParameterCIO build() {
            return new PostParameterCIO(this);
        }
    }
}
