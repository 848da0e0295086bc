/*
 * Carries a list of EventShare entries plus flags for sharing an event, and can be created only
 * through newBuilder because both constructors are private. The private constructor copies every
 * builder field as is, sharing the list and MemberFamily references rather than copying them. Only
 * data, update_all and update_future carry JSON names. The event id, the delete and family flags
 * and the family members are marked so that Gson, when it honours @Expose, leaves them out of the
 * body.
 */
package com.evveria.app.data.event.parameter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evveria.app.data.event.model.EventShare;
import com.evveria.app.data.user.model.MemberFamily;

import java.util.List;

public class PostParameterCreateEventShare {
    @Expose(
        deserialize = false,
        serialize = false
    )
    private String         eventId;
    @SerializedName("data")
    private List<EventShare> data;
    /**
     * update_all and update_future, like every flag here, are false unless the builder setter was
     * called with true.
     */
    @SerializedName("update_all")
    private boolean        isUpdateAll;
    @SerializedName("update_future")
    private boolean        isUpdateFuture;
    @Expose(
        deserialize = false,
        serialize = false
    )
    private boolean        isDelete;
    @Expose(
        deserialize = false,
        serialize = false
    )
    private boolean        isFamily;
    /**
     * memberFamily holds a single member and membersFamily a list. Each is copied from its own
     * builder field, so setting one does not clear the other.
     */
    @Expose(
        deserialize = false,
        serialize = false
    )
    private MemberFamily   memberFamily;

    @Expose(
        deserialize = false,
        serialize = false
    )
    private List<MemberFamily> membersFamily;
    /**
     * No checks are made, so a field left unset on the builder is null here, or false for the
     * flags.
     */
    private PostParameterCreateEventShare(Builder builder) {
        data = builder.data;
        isUpdateAll = builder.isUpdateAll;
        isUpdateFuture = builder.isUpdateFuture;
        isDelete = builder.isDelete;
        isFamily = builder.isFamily;
        memberFamily = builder.memberFamily;
        eventId=builder.eventId;
        membersFamily=builder.membersFamily;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<EventShare> getData() {
        return data;
    }

    public String getEventId() {
        return eventId;
    }

    public MemberFamily getMemberFamily() {
        return memberFamily;
    }

    public List<MemberFamily> getMembersFamily() {
        return membersFamily;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public boolean isFamily() {
        return isFamily;
    }

    public boolean isUpdateAll() {
        return isUpdateAll;
    }

    public boolean isUpdateFuture() {
        return isUpdateFuture;
    }


    /**
     * A mutable holder whose setters each return the same builder for chaining. build may be
     * called more than once, and each call gives a new object that shares the builder's current
     * references.
     */
    public static final class Builder {
        private List<EventShare> data;
        private boolean          isUpdateAll;
        private boolean          isUpdateFuture;
        private boolean          isDelete;
        private boolean          isFamily;
        private MemberFamily      memberFamily;
        private String           eventId;
        private List<MemberFamily> membersFamily;

        private Builder() {
        }



        public PostParameterCreateEventShare build() {
            return new PostParameterCreateEventShare(this);
        }

        public Builder data(List<EventShare> data) {
            this.data = data;
            return this;
        }

        public Builder eventId(String val) {
            eventId = val;
            return this;
        }

        public Builder isDelete(boolean val) {
            isDelete = val;
            return this;
        }

        public Builder isFamily(boolean val) {
            isFamily = val;
            return this;
        }

        public Builder isUpdateAll(boolean val) {
            isUpdateAll = val;
            return this;
        }

        public Builder isUpdateFuture(boolean val) {
            isUpdateFuture = val;
            return this;
        }

        public Builder memberFamily(MemberFamily val) {
            memberFamily = val;
            return this;
        }

        public Builder membersFamily(List<MemberFamily> val) {
            membersFamily = val;
            return this;
        }
    }

}
