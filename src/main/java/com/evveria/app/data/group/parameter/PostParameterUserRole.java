/*
 * Holds a user id and a role, serialized as "user_id" and "role", plus a group id that a Gson
 * instance honouring Expose leaves out of the JSON. The only way in is the nested builder from
 * aPostParameterUserRole, whose build calls the private setters. Only the group id has a getter,
 * so Gson reads the other two values by reflection.
 */
package com.evveria.app.data.group.parameter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostParameterUserRole {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("role")
    private String role;

    @Expose(deserialize = false,serialize = false)
    private String groupId;

    public String getGroupId() {
        return groupId;
    }

    public static final class PostParameterUserRoleBuilder {
        private String userId;
        private String role;
        private String groupId;

        private PostParameterUserRoleBuilder() {
        }

        public static PostParameterUserRoleBuilder aPostParameterUserRole() {
            return new PostParameterUserRoleBuilder();
        }

        /**
         * Sets the group id, user id and role in turn on a new instance; any value never given to
         * the builder stays null.
         */
        public PostParameterUserRole build() {
            PostParameterUserRole postParameterRole = new PostParameterUserRole();
            postParameterRole.setGroupId(groupId);
            postParameterRole.setUserId(userId);
            postParameterRole.setRole(role);
            return postParameterRole;
        }

        public PostParameterUserRoleBuilder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public PostParameterUserRoleBuilder role(String role) {
            this.role = role;
            return this;
        }

        public PostParameterUserRoleBuilder userId(String userId) {
            this.userId = userId;
            return this;
        }
    }

    private void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    private void setRole(String role) {
        this.role = role;
    }

    private void setUserId(String userId) {
        this.userId = userId;
    }
}
