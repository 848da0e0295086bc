/*
 * Gson fills the token, user_id and user fields from the JSON body, and each getter returns its
 * field unchanged, or null when the key is absent.
 */
package com.evveria.app.data.user.response;

import com.evveria.app.data.user.model.User;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a confirmed activation code: the session token and the signed-in user.
 */
public class ConfirmationResponse {

    @SerializedName("token")
    private String token;

    /**
     * Kept as its own string beside the user object; nothing here checks that the two agree.
     */
    @SerializedName("user_id")
    private String userId;

    @SerializedName("user")
    private User user;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public User getUser() {
        return user;
    }
}
