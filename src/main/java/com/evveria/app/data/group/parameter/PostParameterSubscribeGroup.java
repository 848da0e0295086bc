/*
 * Carries a subscribe flag serialized as "subscribe" and a group id that a Gson instance honouring
 * Expose leaves out of the JSON. The Builder collects both, and the constructor copies them in
 * through private setters, so the values are fixed after build.
 */
package com.evveria.app.data.group.parameter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostParameterSubscribeGroup {
    @Expose(deserialize = false,serialize = false)
    private String groupId;

    @SerializedName("subscribe")
    private boolean subscribe;

    public PostParameterSubscribeGroup(Builder builder) {
        setSubscribe(builder.subscribe);
        setEventId(builder.groupId);
    }

    /**
     * Stores the builder's group id in groupId, which getGroupIdId returns.
     */
    private void setEventId(String groupIdId) {
        this.groupId = groupIdId;
    }

    private void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public String getGroupIdId() {
        return groupId;
    }

    public static final class Builder {
        private String groupId;
        /**
         * Defaults to false when subscribe is never called.
         */
        private boolean subscribe;

        public Builder() {
        }

        public PostParameterSubscribeGroup.Builder groupId(String val) {
            groupId = val;
            return this;
        }

        public PostParameterSubscribeGroup.Builder subscribe(boolean val) {
            subscribe = val;
            return this;
        }

        public PostParameterSubscribeGroup build() {
            return new PostParameterSubscribeGroup(this);
        }
    }
}
