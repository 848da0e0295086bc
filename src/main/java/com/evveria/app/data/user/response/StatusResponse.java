/*
 * Carries a single string status taken from the JSON key "status".
 */
package com.evveria.app.data.user.response;

import com.google.gson.annotations.SerializedName;

public class StatusResponse {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
