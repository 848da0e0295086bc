package com.evveria.app.data.event.response;

import nc.c_2;

public class UpdateEventSerieResponse {

    /**
     * Kept as a String; callers wanting a number must parse it.
     */
    @c_2("modified_instance_count")
    private String count;

    @c_2("status")
    private String status;

    public String getCount() {
        return count;
    }

    public String getStatus() {
        return status;
    }

    
}
