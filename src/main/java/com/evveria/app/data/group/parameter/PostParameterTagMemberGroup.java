/*
 * Carries a list of user ids serialized as "users", along with an id and a member list that a Gson
 * instance honouring Expose leaves out of the JSON. Instances come only from newBuilder, whose
 * build hands the Builder to the private constructor. There are no setters, so the values are
 * fixed after build, though the lists are the caller's own.
 */
package com.evveria.app.data.group.parameter;

import com.evveria.app.data.user.model.MemberFamily;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostParameterTagMemberGroup {
    @SerializedName("users")
    private List<String> users;
    @Expose(deserialize = false,serialize = false)
    private String id;
    @Expose(deserialize = false,serialize = false)
    private List<MemberFamily> members;

    private PostParameterTagMemberGroup(Builder builder) {
        id = builder.id;
        members = builder.members;
        users = builder.users;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the members list given to the builder, or null if none was set.
     */
    public List<MemberFamily> getMember() {
        return members;
    }

    public List<String> getUsers() {
        return users;
    }

    public static final class Builder {
        private String id;
        private List<MemberFamily> members;
        private List<String> users;

        private Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder members(List<MemberFamily> val) {
            members = val;
            return this;
        }

        public Builder users(List<String> val) {
            users = val;
            return this;
        }

        public PostParameterTagMemberGroup build() {
            return new PostParameterTagMemberGroup(this);
        }
    }
}
