/*
 * Every Builder setter writes into the one instance that build returns, so calling a setter after
 * build changes that parameter too, and a builder must not be shared between requests. Unset names
 * stay null; first_name and last_name are the JSON keys for the two names.
 */
package com.evveria.app.data.event.parameter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Adds a participant typed in by hand, with first and last name.
 */
public class PostParameterAddManualParticipant {
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @Expose(deserialize = false, serialize = false)
    private String eventId;

    public String getEventId() {
        return eventId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public static final class Builder {
        private final PostParameterAddManualParticipant parameter = new PostParameterAddManualParticipant();

        public PostParameterAddManualParticipant build() {
            return parameter;
        }

        public Builder eventId(String val) {
            parameter.eventId = val;
            return this;
        }

        public Builder firstName(String val) {
            parameter.firstName = val;
            return this;
        }

        public Builder lastName(String val) {
            parameter.lastName = val;
            return this;
        }
    }
}
