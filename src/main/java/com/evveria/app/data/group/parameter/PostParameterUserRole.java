package com.evveria.app.data.group.parameter;

import nc.a_2;
import nc.c_2;

/**
 * Only groupId has a getter. userId and role can be set only through the builder.
 */
public class PostParameterUserRole {
    @c_2("user_id")
    private String userId;
    @c_2("role")
    private String role;

    @a_2(deserialize = false,serialize = false)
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
         * Any field not set on the builder stays null.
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
