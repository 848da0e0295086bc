package com.evveria.app.data.user.response;

import nc.c_2;

public class ValidatePartnerProductCodeResponse {

    @c_2("status")
    private String status;

    /**
     * Status is kept as a string and is null until set.
     */
    public String getStatus() {
        return status;
    }
}
