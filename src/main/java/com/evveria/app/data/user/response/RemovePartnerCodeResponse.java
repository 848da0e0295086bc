/*
 * Reply with string details and status, bound to the JSON keys "details" and "status".
 */
package com.evveria.app.data.user.response;

import com.google.gson.annotations.SerializedName;

public class RemovePartnerCodeResponse {

    @SerializedName("details")
    private String details;
    @SerializedName("status")
    private String status;

    public String getDetails() {
        return details;
    }

    public String getStatus() {
        return status;
    }
}
