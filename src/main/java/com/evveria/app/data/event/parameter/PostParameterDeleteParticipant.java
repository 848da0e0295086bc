/*
 * Holds the user to remove from an event's participants, with the event id left out of the JSON
 * body when Gson honours @Expose. equals and hashCode depend on user alone, so two objects for the
 * same user but different events are equal.
 */
package com.evveria.app.data.event.parameter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PostParameterDeleteParticipant {

    @SerializedName("user")
    private String   user;
    @Expose(
        deserialize = false,
        serialize = false
    )
    private String   eventId;

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (! (o instanceof PostParameterDeleteParticipant)) {
            return false;
        }
        final PostParameterDeleteParticipant that = (PostParameterDeleteParticipant) o;
        return Objects.equals(this.getUser(),
            that.getUser());
    }

    public String getEventId() {
        return eventId;
    }

    public String getUser() {
        return user;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.getUser());
    }

    public void setEventId(final String eventId) {
        this.eventId = eventId;
    }

    public void setUser(final String user) {
        this.user = user;
    }

    /**
     * Creates its target in its own constructor and writes each setter straight into it. build
     * therefore returns that same instance every time, and later setter calls change objects
     * already returned.
     */
    public static final class Builder {

        private PostParameterDeleteParticipant postParameterDeleteParticipant;

        public Builder() {
            postParameterDeleteParticipant = new PostParameterDeleteParticipant();
        }

        public PostParameterDeleteParticipant build() {
            return postParameterDeleteParticipant;
        }

        public Builder eventId(final String eventId) {
            postParameterDeleteParticipant.setEventId(eventId);
            return this;
        }

        public Builder user(final String user) {
            postParameterDeleteParticipant.setUser(user);
            return this;
        }

    }
}
