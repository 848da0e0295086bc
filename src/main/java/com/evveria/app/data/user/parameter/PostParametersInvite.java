/*
 * Sends a list of phone numbers to invite under the Gson key phone_numbers. The Builder's
 * constructor is private, so callers start from newBuilder. build stores the given list by
 * reference, so later edits to that list show up in the object.
 */
package com.evveria.app.data.user.parameter;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PostParametersInvite {

    public static final class Builder {
        private Builder() {
        }

        private ArrayList<String> phoneNumbers;

        public Builder phoneNumbers(ArrayList<String> phones) {
            this.phoneNumbers = phones;
            return this;
        }

        public PostParametersInvite build() {
            return new PostParametersInvite(this);
        }
    }

    @SerializedName("phone_numbers")
    private ArrayList<String> phoneNumbers;

    private PostParametersInvite(Builder builder) {
        phoneNumbers = builder.phoneNumbers;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

}
