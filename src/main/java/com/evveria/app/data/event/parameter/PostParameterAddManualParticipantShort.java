/*
 * Holds a manually added participant, given only by first name, plus the id of the event it
 * belongs to. firstName is written to JSON as "first_name", while eventId is marked to be skipped
 * both ways when Gson honours @Expose.
 */
package com.evveria.app.data.event.parameter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PostParameterAddManualParticipantShort {
    @SerializedName("first_name")
    private String firstName;
    @Expose(deserialize = false, serialize = false)
    private String eventId;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Equality looks only at the first name. Two objects with firstName "Ann" and event ids "1"
     * and "2" are equal, so a set keeps just one of them.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PostParameterAddManualParticipantShort)) return false;
        final PostParameterAddManualParticipantShort other = (PostParameterAddManualParticipantShort) obj;
        return Objects.equals(this.getFirstName(), other.getFirstName());
    }

    /**
     * Hashes the same single field that equals compares, so equal objects always land in the same
     * bucket. A null first name is allowed.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getFirstName());
    }

    /**
     * The instance is created in the constructor, and build() returns that same instance on every
     * call. Builder calls made after build() therefore change the object already returned.
     */
    public static final class Builder {
        private PostParameterAddManualParticipantShort postParameterAddManualParticipant;

        public Builder() {
            postParameterAddManualParticipant = new PostParameterAddManualParticipantShort();
        }


        public PostParameterAddManualParticipantShort build() {
            return postParameterAddManualParticipant;
        }

        public Builder eventId(String val) {
            postParameterAddManualParticipant.setEventId(val);
            return this;
        }

        public Builder firstName(String firstName) {
            postParameterAddManualParticipant.setFirstName(firstName);
            return this;
        }
    }
}
