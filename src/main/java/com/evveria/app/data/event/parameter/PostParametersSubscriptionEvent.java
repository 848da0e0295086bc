/*
 * Carries one event id and a subscribe flag. Builder stores both, build() passes them to the
 * constructor, and Gson writes them under the keys eventId and subscribe. Both setters are
 * private, so the values are fixed once built. Only eventId has a getter; the flag is read back
 * only through serialization.
 */
package com.evveria.app.data.event.parameter;

import com.google.gson.annotations.SerializedName;

public class PostParametersSubscriptionEvent {

    @SerializedName("eventId")
    private String eventId;

    @SerializedName("subscribe")
    private boolean subscribe;

    public PostParametersSubscriptionEvent(Builder builder) {
        this.setSubscribe(builder.subscribe);

        this.setEventId(builder.eventId);
    }

    public String getEventId() {
        return eventId;
    }

    private void setEventId(String eventId) {
        this.eventId = eventId;
    }

    private void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public static final class Builder {
        private String eventId;
        private boolean subscribe;

        public Builder() {
        }


        public Builder eventId(String val) {
            eventId = val;
            return this;
        }
        /**
         * The flag defaults to false when this is not called.
         */
        public Builder subscribe(boolean val) {
            subscribe = val;
            return this;
        }

        public PostParametersSubscriptionEvent build() {
            return new PostParametersSubscriptionEvent(this);
        }
    }
}
