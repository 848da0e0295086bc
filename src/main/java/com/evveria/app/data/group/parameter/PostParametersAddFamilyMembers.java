package com.evveria.app.data.group.parameter;

import java.util.ArrayList;

import nc.a_2;
import nc.c_2;

public class PostParametersAddFamilyMembers {
    @c_2("users")
    private ArrayList<String> users;

    @a_2
    private String groupId;

    /**
     * users is kept by reference, not copied, and a null list stays null.
     */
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

    /**
     * Both fields start null until their builder methods are called.
     */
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
