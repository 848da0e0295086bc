/*
 * Carries a nullable is-new flag serialized as "is_new" and a group id that a Gson instance
 * honouring Expose leaves out of the JSON. The Builder collects both, and the constructor copies
 * them in through private setters, so the object cannot be changed after build.
 */
package com.evveria.app.data.group.parameter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostParameterChangeNew {
    /**
     * A Boolean rather than a boolean, so a builder value that was never set stays null.
     */
    @SerializedName("is_new")
    private Boolean isNew;

    @Expose(deserialize = false,serialize = false)
    private String groupId;

    public PostParameterChangeNew(Builder builder) {
        setNew(builder.isNew);
        setGroupId(builder.groupId);
    }

    private void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    private void setNew(Boolean aNew) {
        isNew = aNew;
    }

    public String getGroupId() {
        return groupId;
    }

    public Boolean getNew() {
        return isNew;
    }

    public static final class Builder {
        private String groupId;
        private Boolean isNew;

        public Builder() {
        }



        public PostParameterChangeNew build() {
            return new PostParameterChangeNew(this);
        }

        public Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder isNew(Boolean val) {
            isNew = val;
            return this;
        }
    }
}
