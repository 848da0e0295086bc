/*
 * Holds the user to remove, serialized as "user", and the group id, which a Gson instance
 * honouring Expose leaves out of the JSON. Instances are made only through the nested builder
 * obtained with aPostParameterRemoveGroupMember, whose build calls the private setters, which Java
 * lets a nested class use.
 */
package com.evveria.app.data.group.parameter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostParameterRemoveGroupMember {

    @SerializedName("user")
    private String user;

    @Expose(deserialize = false,serialize = false)
    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public String getUser() {
        return user;
    }

    /**
     * Shows only the user, not the group id.
     */
    @Override
    public String toString() {
        return "PostParameterRemoveGroupMember{" +
                "user = '" + user + '\'' +
                '}';
    }

    public static final class PostParameterRemoveGroupMemberBuilder {
        private String user;
        private String groupId;

        private PostParameterRemoveGroupMemberBuilder() {
        }

        public static PostParameterRemoveGroupMemberBuilder aPostParameterRemoveGroupMember() {
            return new PostParameterRemoveGroupMemberBuilder();
        }

        /**
         * Creates the instance with the implicit no-argument constructor, then fills in the user
         * and the group id.
         */
        public PostParameterRemoveGroupMember build() {
            PostParameterRemoveGroupMember postParameterRemoveGroupMember = new PostParameterRemoveGroupMember();
            postParameterRemoveGroupMember.setUser(user);
            postParameterRemoveGroupMember.setGroupId(groupId);
            return postParameterRemoveGroupMember;
        }

        public PostParameterRemoveGroupMemberBuilder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public PostParameterRemoveGroupMemberBuilder user(String user) {
            this.user = user;
            return this;
        }
    }

    /**
     * Private, so only the builder can set the values, and the object is fixed after build.
     */
    private void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    private void setUser(String user) {
        this.user = user;
    }
}
