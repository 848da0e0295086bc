package com.evveria.app.data.user.response;

import nc.c_2;

public class StatusResponse {

    @c_2("status")
    private String status;

    /**
     * Status is kept as a string, not a boolean, and is null until set.
     */
    public String getStatus() {
        return status;
    }
}
