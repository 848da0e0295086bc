/*
 * Gson fills status; there is no setter, so a missing key leaves it null.
 */
package com.evveria.app.data.group.response;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a group invitation: a status text that is shown to the user.
 */
public class ResponseInviteGroup {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
