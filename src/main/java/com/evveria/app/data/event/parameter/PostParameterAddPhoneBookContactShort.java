/*
 * Holds the first name and mobile phone for a shorter add-contact request, built through the
 * nested Builder. The constructor puts the non-blank first name and non-empty phone into params
 * under first_name and mobile_phone, and stores the event id separately. The typed fields stay
 * null until their setters run, and equals and hashCode compare only those two typed fields.
 */
package com.evveria.app.data.event.parameter;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Objects;

public class PostParameterAddPhoneBookContactShort {

    @SerializedName("first_name")
    private String   firstName;
    @SerializedName("mobile_phone")
    private String   mobilePhone;
    @Expose(
        deserialize = false,
        serialize = false
    )
    private String   eventId;
    HashMap<String, String> params = new HashMap<>();

    public PostParameterAddPhoneBookContactShort(final Builder builder) {

        // The builder's firstName must be non-null since trim is called on it. A name of only
        // spaces is left out, while any other name is stored with its spaces as given.
        if (!TextUtils.isEmpty(builder.firstName.trim())) {
            params.put("first_name",builder.firstName);
        }
        // Unlike the name, the phone is not trimmed: "  " is stored, while null and "" are not.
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
        if (! (o instanceof PostParameterAddPhoneBookContactShort)) {
            return false;
        }
        final PostParameterAddPhoneBookContactShort that = (PostParameterAddPhoneBookContactShort) o;
        return Objects.equals(this.getFirstName(),
            that.getFirstName()) && Objects.equals(this.getMobilePhone(),
            that.getMobilePhone());
    }

    public String getEventId() {
        return eventId;
    }

    public String getFirstName() {
        return firstName;
    }



    public String getMobilePhone() {
        return mobilePhone;
    }

    /**
     * Gives out the map itself, and replacing it through setParams drops every key the constructor
     * added.
     */
    public HashMap<String, String> getParams() {
        return params;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.getFirstName(),
            this.getMobilePhone());
    }

    public void setEventId(final String eventId) {
        this.eventId = eventId;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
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
        private String mobilePhone;

        public Builder() {
        }

        public PostParameterAddPhoneBookContactShort build() {
            return new PostParameterAddPhoneBookContactShort(this);
        }

        public Builder eventId(final String eventId) {
            this.eventId = eventId;
            return this;
        }

        public Builder firstName(final String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder mobilePhone(final String mobilePhone) {
            this.mobilePhone = mobilePhone;
            return this;
        }

    }
}
