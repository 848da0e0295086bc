/*
 * Carries the string status of a partner product code check, from the JSON key "status".
 */
package com.evveria.app.data.user.response;

import com.google.gson.annotations.SerializedName;

public class ValidatePartnerProductCodeResponse {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
