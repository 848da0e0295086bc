/*
 * Gson maps user_id and role onto the two strings; role is kept as raw text, with no check against
 * any set of roles.
 */
package com.evveria.app.data.group.response;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a role change: the member and the role now held.
 */
public class ResponseUserRole {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("role")
    private String role;

    public String getUserId() {
        return userId;
    }

    public String getRole() {
        return role;
    }
}
