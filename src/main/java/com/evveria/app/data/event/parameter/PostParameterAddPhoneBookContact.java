/*
 * Holds the fields for a request that adds a phone-book contact to an event, gathered through the
 * nested Builder. The constructor copies the builder's non-blank names and non-empty phone into a
 * string map under first_name, last_name and mobile_phone, and stores the event id apart. The
 * typed name and phone fields stay null unless their setters are called. equals and hashCode use
 * only those three typed fields, never params or eventId.
 */
package com.evveria.app.data.event.parameter;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Objects;

public class PostParameterAddPhoneBookContact {

    @SerializedName("first_name")
    private String   firstName;
    @SerializedName("last_name")
    private String   lastName;
    @SerializedName("mobile_phone")
    private String   mobilePhone;
    @Expose(
        deserialize = false,
        serialize = false
    )
    private String   eventId;
    /**
     * A key is present only when its value passed the constructor's checks, so a missing key means
     * that value was blank or unset.
     */
    HashMap<String, String> params = new HashMap<>();

    public PostParameterAddPhoneBookContact(final Builder builder) {

        // firstName and lastName must be non-null because trim is called on them. The trim is used
        // only for the test, so " Ann " is stored with its spaces while "   " is skipped.
        if (!TextUtils.isEmpty(builder.firstName.trim())) {
            params.put("first_name",builder.firstName);
        }
        if (!TextUtils.isEmpty(builder.lastName.trim())) {
            params.put("last_name",builder.lastName);
        }
        // The phone is not trimmed, so a value of spaces only is still put in the map, while null
        // or "" is skipped.
        if (!TextUtils.isEmpty(builder.mobilePhone)) {
            params.put("mobile_phone", builder.mobilePhone);
        }
        this.setEventId(builder.eventId);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (! (o instanceof PostParameterAddPhoneBookContact)) {
            return false;
        }
        final PostParameterAddPhoneBookContact that = (PostParameterAddPhoneBookContact) o;
        return Objects.equals(this.getFirstName(),
            that.getFirstName()) && Objects.equals(this.getLastName(),
            that.getLastName()) && Objects.equals(this.getMobilePhone(),
            that.getMobilePhone());
    }

    public String getEventId() {
        return eventId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    /**
     * Returns the map itself rather than a copy, so changes a caller makes to it show in this
     * object.
     */
    public HashMap<String, String> getParams() {
        return params;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.getFirstName(),
            this.getLastName(),
            this.getMobilePhone());
    }

    public void setEventId(final String eventId) {
        this.eventId = eventId;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    public void setMobilePhone(final String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setParams(final HashMap<String, String> params) {
        this.params = params;
    }

    public static final class Builder {

        private String eventId;
        private String firstName;
        private String lastName;
        private String mobilePhone;

        public Builder() {
        }

        public PostParameterAddPhoneBookContact build() {
            return new PostParameterAddPhoneBookContact(this);
        }

        public Builder eventId(final String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder firstName(final String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder lastName(final String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder mobilePhone(final String mobilePhone) {
            this.mobilePhone = mobilePhone;
            return this;
        }

    }
}
