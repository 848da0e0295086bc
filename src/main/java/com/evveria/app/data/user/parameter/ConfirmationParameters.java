/*
 * Carries an activation code and a device id to confirm a registration, and adds the time zone of
 * the running JVM. The constructor is private, so values arrive through the Builder. build passes
 * the builder to the constructor, which copies them through the setters and then reads
 * TimeZone.getDefault() once. After that the zone changes only through setTimeZone. equals and
 * hashCode cover the same three fields, so equal objects also share a hash code.
 */
package com.evveria.app.data.user.parameter;

import com.google.gson.annotations.SerializedName;

import java.util.TimeZone;

/**
 * Parameters for confirm registration.
 */
public class ConfirmationParameters {

    public static final class Builder {

        private String activationCode;

        private String deviceId;

        public Builder activationCode(String activationCode) {
            this.activationCode = activationCode;
            return this;
        }

        public ConfirmationParameters build() {
            return new ConfirmationParameters(this);
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }
    }

    @SerializedName("activation_code")
    private String activationCode;

    @SerializedName("device_id")
    private String deviceId;

    /**
     * Holds a zone ID such as Europe/Paris. It comes from the default TimeZone at construction,
     * not from the Builder.
     */
    @SerializedName("timezone")
    private String timeZone;

    private ConfirmationParameters(Builder builder) {
        setDeviceId(builder.deviceId);
        setActivationCode(builder.activationCode);
        // The zone is read here, so two objects with the same code and device still compare
        // unequal if the default zone changed between their builds.
        setTimeZone(TimeZone.getDefault().getID());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof ConfirmationParameters)) {
            return false;
        }

        ConfirmationParameters other = (ConfirmationParameters) obj;

        // EqualsBuilder treats two null values as equal, so a field left unset on both sides does
        // not break equality.
        return new org.apache.commons.lang3.builder.EqualsBuilder()
                .append(this.deviceId, other.deviceId)
                .append(this.activationCode, other.activationCode)
                .append(this.timeZone, other.timeZone)
                .isEquals();
    }

    /**
     * Getter for activation code.
     *
     * @return string representation of activation code.
     */
    public String getActivationCode() {
        return this.activationCode;
    }

    /**
     * Getter for device id.
     *
     * @return string representation of device id.
     */
    public String getDeviceId() {
        return this.deviceId;
    }

    @Override
    public int hashCode() {
        return new org.apache.commons.lang3.builder.HashCodeBuilder()
                .append(this.deviceId)
                .append(this.activationCode)
                .append(this.timeZone)
                .toHashCode();
    }

    /**
     * Setter for activation code.
     *
     * @param activationCode
     */
    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    /**
     * Setter for device id.
     *
     * @param deviceId
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
