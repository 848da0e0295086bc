package com.evveria.app.data.event.response;

import nc.c_2;

/**
 * Read-only: there is no setter, and status defaults to null.
 */
public class JoinGroupResponse {

    @c_2("status")
    private String status;

    public String getStatus() {
        return status;
    }

}
