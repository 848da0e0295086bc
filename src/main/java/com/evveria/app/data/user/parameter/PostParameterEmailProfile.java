/*
 * The only field is sent under the JSON key email, with no format or emptiness check here; there
 * is no setter, so a new address needs a new instance.
 */
package com.evveria.app.data.user.parameter;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a user PATCH that changes only the e-mail address.
 */
public class PostParameterEmailProfile {

    @SerializedName("email")
    private String email;

    public PostParameterEmailProfile(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
