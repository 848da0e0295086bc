/*
 * Holds the body of a leave-group request. A Builder sets a flag and the group id, and build()
 * copies both into a new instance through the setters. GroupApi.leaveGroup takes the id separately
 * as the {id} path segment and sends this object as the JSON body. In that body the flag appears
 * as remove_group_and_events_tagging.
 */
package com.evveria.app.data.group.parameter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostParametersLeaveGroup
{

    /**
     * A primitive boolean, so a Builder that never calls removeGroupAndEventsTagging produces
     * false here rather than an absent value.
     */
    @SerializedName("remove_group_and_events_tagging")
    private boolean removeGroupAndEventsTagging;

    @Expose(serialize = false, deserialize = false)
    private String id;

    public PostParametersLeaveGroup(Builder builder)
    {
        setRemoveGroupAndEventsTagging(builder.removeGroupAndEventsTagging);
        setId(builder.id);
    }

    public boolean isRemoveGroupAndEventsTagging() {
        return removeGroupAndEventsTagging;
    }

    public void setRemoveGroupAndEventsTagging(boolean removeGroupAndEventsTagging) {
        this.removeGroupAndEventsTagging = removeGroupAndEventsTagging;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The Builder is mutable and returns itself from each setter. Calling build() twice gives two
     * separate objects that share the same values at that moment.
     */
    public static final class Builder
    {

        private boolean removeGroupAndEventsTagging;
        private String id;

        public Builder() {
        }

        public Builder removeGroupAndEventsTagging(boolean val) {
            removeGroupAndEventsTagging = val;
            return this;
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public PostParametersLeaveGroup build() {
            return new PostParametersLeaveGroup(this);
        }
    }
}
