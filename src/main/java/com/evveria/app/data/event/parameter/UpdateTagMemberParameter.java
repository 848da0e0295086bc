/*
 * Holds an id, a MemberFamily, a seria string and the isUnTag, isUpdateAll and isUpdateFuture
 * flags. A builder from newBuilder() collects them, and build() copies them into an object read
 * back only through getters. There are no setters, so the values are fixed once built. Every field
 * has @Expose with both directions off, so when Gson honours @Expose none of them is written or
 * read as JSON.
 */
package com.evveria.app.data.event.parameter;

import com.google.gson.annotations.Expose;
import com.evveria.app.data.user.model.MemberFamily;

public class UpdateTagMemberParameter {

    @Expose(deserialize = false, serialize = false)
    private String id;

    @Expose(deserialize = false, serialize = false)
    private MemberFamily member;

    @Expose(deserialize = false, serialize = false)
    private String seria;

    @Expose(deserialize = false, serialize = false)
    private boolean isUnTag;

    @Expose(deserialize = false, serialize = false)
    private boolean isUpdateAll;

    @Expose(deserialize = false, serialize = false)
    private boolean isUpdateFuture;

    /**
     * Private; the only way in is Builder.build().
     */
    private UpdateTagMemberParameter(Builder builder) {
        id = builder.id;
        member = builder.member;
        seria = builder.seria;
        isUpdateAll = builder.isUpdateAll;
        isUpdateFuture = builder.isUpdateFuture;
        isUnTag = builder.isUnTag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public MemberFamily getMember() {
        return member;
    }

    public String getSeria() {
        return seria;
    }

    public boolean isUnTag() {
        return isUnTag;
    }

    public boolean isUpdateAll() {
        return isUpdateAll;
    }

    public boolean isUpdateFuture() {
        return isUpdateFuture;
    }

    /**
     * Any method not called leaves its flag false or its reference null. Nothing stops isUpdateAll
     * and isUpdateFuture from both being true.
     */
    public static final class Builder {

        private String id;
        private MemberFamily member;
        private String seria;
        private boolean isUpdateAll;
        private boolean isUpdateFuture;
        private boolean isUnTag;

        private Builder() {
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder isUnTag(boolean isUnTag) {
            this.isUnTag = isUnTag;
            return this;
        }

        public Builder isUpdateAll(boolean isUpdateAll) {
            this.isUpdateAll = isUpdateAll;
            return this;
        }

        public Builder isUpdateFuture(boolean isUpdateFuture) {
            this.isUpdateFuture = isUpdateFuture;
            return this;
        }

        public Builder member(MemberFamily member) {
            this.member = member;
            return this;
        }

        public Builder seria(String seria) {
            this.seria = seria;
            return this;
        }

        public UpdateTagMemberParameter build() {
            return new UpdateTagMemberParameter(this);
        }
    }
}
