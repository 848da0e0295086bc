/*
 * Carries a device id and a mobile phone number for registration, which Gson writes as device_id
 * and mobile_phone. The constructor is private, so from outside the class Builder.build is the
 * only way to create one. Because the setters are private, both values are fixed after
 * construction. equals and hashCode cover the same two fields, so equal objects share a hash code
 * and work as keys in hash-based collections.
 */
package com.evveria.app.data.user.parameter;

import com.google.gson.annotations.SerializedName;

/**
 * Parameters for registration.
 */
public class RegistrationParameters {

    public static final class Builder {

        private String deviceId;

        private String mobilePhone;

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder mobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
            return this;
        }

        public RegistrationParameters build() {
            return new RegistrationParameters(this);
        }
    }

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("mobile_phone")
    private String mobilePhone;

    private RegistrationParameters(Builder builder) {
        setDeviceId(builder.deviceId);
        setMobilePhone(builder.mobilePhone);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof RegistrationParameters)) {
            return false;
        }

        RegistrationParameters other = (RegistrationParameters) obj;

        // Comparison runs field by field. EqualsBuilder counts two nulls as equal, so two objects
        // whose Builder set neither value are equal.
        return new org.apache.commons.lang3.builder.EqualsBuilder()
                .append(this.deviceId, other.deviceId)
                .append(this.mobilePhone, other.mobilePhone)
                .isEquals();
    }

    /**
     * Getter for Device Id
     *
     * @return - string representation of device id.
     */
    public String getDeviceId() {
        return this.deviceId;
    }

    /**
     * Getter for mobile phone.
     *
     * @return - string representation of mobile phone
     */
    public String getMobilePhone() {
        return this.mobilePhone;
    }

    @Override
    public int hashCode() {
        // The default HashCodeBuilder starts from 17 and multiplies by 37 for each appended field.
        // It combines deviceId and then mobilePhone, the same fields that equals compares.
        return new org.apache.commons.lang3.builder.HashCodeBuilder()
                .append(this.deviceId)
                .append(this.mobilePhone)
                .toHashCode();
    }

    /**
     * Setter for Device Id.
     *
     * @param deviceId
     */
    private void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Setter for mobile phone.
     *
     * @param mobilePhone
     */
    private void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
