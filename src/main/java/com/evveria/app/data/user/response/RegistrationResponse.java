/*
 * Gson fills the single mobile_phone field, and the getter returns it unchanged, or null when the
 * key is absent.
 */
package com.evveria.app.data.user.response;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a registration: the phone number the activation code was sent to.
 */
public class RegistrationResponse {

    @SerializedName("mobile_phone")
    private String mobilePhone;

    public String getMobilePhone() {
        return mobilePhone;
    }
}
