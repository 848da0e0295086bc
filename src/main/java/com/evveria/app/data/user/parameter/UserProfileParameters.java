/*
 * Bundles a user's profile fields, two boolean flags and the time zone for Gson serialization. The
 * public Builder sets everything except the time zone. The constructor copies the builder's values
 * through setters and stamps the JVM's default zone. After construction, email, mobile phone, time
 * zone and both flags can still be changed through public setters, while city, name and file can
 * only be set by the builder.
 */
package com.evveria.app.data.user.parameter;

import java.util.TimeZone;

public class UserProfileParameters {


    /**
     * Never taken from the builder. The constructor sets it, and setTimezone can replace it later.
     */
    @com.google.gson.annotations.SerializedName("timezone")
    private String timezone;

    @com.google.gson.annotations.SerializedName("city")
    private String city;

    @com.google.gson.annotations.SerializedName("email")
    private String email;

    @com.google.gson.annotations.SerializedName("mobile_phone")
    private String mobilePhone;

    @com.google.gson.annotations.Expose
    private String file;

    /**
     * Both flags are primitives, so an unset builder flag is sent as false rather than left out.
     * By contrast, string fields that stay null are omitted unless Gson is built with
     * serializeNulls.
     */
    @com.google.gson.annotations.SerializedName("is_google_calendar_both_way")
    private boolean isGoogleCalendarBothWay;

    @com.google.gson.annotations.SerializedName("is_agree_to_receive_emails")
    private boolean isAgreeToReceiveEmails;

    public boolean isGoogleCalendarBothWay() {
        return isGoogleCalendarBothWay;
    }

    public void setGoogleCalendarBothWay(boolean googleCalendarBothWay) {
        isGoogleCalendarBothWay = googleCalendarBothWay;
    }

    @com.google.gson.annotations.SerializedName("first_name")
    private String firstName;

    @com.google.gson.annotations.SerializedName("last_name")
    private String lastName;

    /**
     * Private, unlike the email and phone setters, so the city can only come from Builder.city.
     */
    private void setCity(String city) {
        this.city = city;
    }

    /**
     * Public so the zone stamped by the constructor can be overridden, for example with a zone the
     * user picked rather than the device's.
     */
    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setAgreeToReceiveEmails(boolean agreeToReceiveEmails) {
        isAgreeToReceiveEmails = agreeToReceiveEmails;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isAgreeToReceiveEmails() {
        return isAgreeToReceiveEmails;
    }

    /**
     * Calls the setters in a fixed order. None of them reads another field, so the order does not
     * change the result.
     */
    public UserProfileParameters(Builder builder) {
        setFile(builder.file);
        setCity(builder.city);
        setLastName(builder.lastName);
        setFirstName(builder.firstName);
        setEmail(builder.email);
        // Uses the zone of the device when the object is built, ignoring the builder. A later
        // change to the JVM default does not reach an object that already exists.
        setTimezone(TimeZone.getDefault().getID());
        setAgreeToReceiveEmails(builder.isAgreeToReceiveEmails);
        setGoogleCalendarBothWay(builder.isGoogleCalendarBothWay);
        setMobilePhone(builder.mobilePhone);
    }

    public String getEmail() {
        return email;
    }

    public String getCity() {
        return city;
    }

    public String getFile() {
        return file;
    }

    public String getTimezone() {
        return timezone;
    }


    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    private void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    private void setLastName(String lastName) {
        this.lastName = lastName;
    }

    private void setFile(String file) {
        this.file = file;
    }

    /**
     * Has no time zone setter. Fields left untouched produce null strings and false flags in the
     * built object.
     */
    public static final class Builder {
        private String file;
        private String firstName;
        private String lastName;
        private String email;
        private String mobilePhone;
        private String city;
        private boolean isAgreeToReceiveEmails;

        private boolean isGoogleCalendarBothWay;

        public Builder() {
        }

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder firstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder lastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        /**
         * Named with an "is" prefix like the target field. It sets the value passed in; it does
         * not query it.
         */
        public Builder isAgreeToReceiveEmails(boolean isAgreeToReceiveEmails) {
            this.isAgreeToReceiveEmails = isAgreeToReceiveEmails;
            return this;
        }

        public Builder mobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
            return this;
        }

        public Builder isGoogleCalendarBothWay(boolean isGoogleCalendarBothWay) {
            this.isGoogleCalendarBothWay = isGoogleCalendarBothWay;
            return this;
        }

        public UserProfileParameters build() {
            return new UserProfileParameters(this);
        }
    }
}
