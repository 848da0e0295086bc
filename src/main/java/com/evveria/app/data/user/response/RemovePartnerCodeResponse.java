package com.evveria.app.data.user.response;

import nc.c_2;

public class RemovePartnerCodeResponse {

    @c_2("details")
    private String details;
    @c_2("status")
    private String status;

    /**
     * Both values are plain strings that stay null unless filled from outside.
     */
    public String getDetails() {
        return details;
    }

    public String getStatus() {
        return status;
    }
}
