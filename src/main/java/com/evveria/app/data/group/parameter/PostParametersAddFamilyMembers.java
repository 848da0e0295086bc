/*
 * Carries a list of user ids serialized as "users" and a group id. The Builder collects both and
 * the constructor copies them in through private setters, so only the group id can be read back.
 */
package com.evveria.app.data.group.parameter;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostParametersAddFamilyMembers {
    @SerializedName("users")
    private ArrayList<String> users;

    /**
     * Expose with its default arguments allows both serializing and deserializing, so the group id
     * can appear in the JSON under its field name "groupId".
     */
    @Expose
    private String groupId;

    public PostParametersAddFamilyMembers(Builder builder) {
        setUsers(builder.users);
        setGroupId(builder.groupId);
    }

    private void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    private void setUsers(ArrayList<String> users) {
        this.users = users;
    }

    public String getGroupId() {
        return groupId;
    }

    public static final class Builder {

        private String groupId;
        ArrayList<String>  users;

        public Builder() {
        }

        public PostParametersAddFamilyMembers.Builder groupId(String val) {
            groupId = val;
            return this;
        }

        public PostParametersAddFamilyMembers.Builder users(ArrayList<String>  val) {
            users = val;
            return this;
        }


        public PostParametersAddFamilyMembers build() {
            return new PostParametersAddFamilyMembers(this);
        }
    }
}
