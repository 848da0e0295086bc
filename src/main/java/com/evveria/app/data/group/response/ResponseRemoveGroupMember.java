/*
 * The status text is the only field read from the answer, and only Gson sets it.
 */
package com.evveria.app.data.group.response;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to removing a member from a group.
 */
public class ResponseRemoveGroupMember {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
