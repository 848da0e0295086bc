/*
 * Holds the status string that Gson maps from the JSON key status.
 */
package com.evveria.app.data.event.response;

import com.google.gson.annotations.SerializedName;

public class JoinGroupResponse {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

}
