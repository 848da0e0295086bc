/*
 * Gson target for the authorize reply, reading only the JSON status field.
 */
package com.evveria.app.data.calendar.response;

import com.google.gson.annotations.SerializedName;

public class AuthorizeResponse {
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
