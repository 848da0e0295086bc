/*
 * Builder writes into the single instance it created, and build returns that same object, so later
 * builder calls still change a parameter already handed out. userId is sent under the JSON key
 * user.
 */
package com.evveria.app.data.event.parameter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Adds a family member to an event's participants.
 */
public class PostParameterAddFamilyMember {
    @SerializedName("user")
    private String userId;
    @Expose(deserialize = false, serialize = false)
    private String eventId;

    public String getEventId() {
        return eventId;
    }

    public String getUserId() {
        return userId;
    }

    public static final class Builder {
        private final PostParameterAddFamilyMember parameter = new PostParameterAddFamilyMember();

        public PostParameterAddFamilyMember build() {
            return parameter;
        }

        public Builder eventId(String val) {
            parameter.eventId = val;
            return this;
        }

        public Builder userId(String val) {
            parameter.userId = val;
            return this;
        }
    }
}
