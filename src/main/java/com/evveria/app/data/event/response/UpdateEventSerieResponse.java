/*
 * Reads status and modified_instance_count from the JSON. The count is kept as a String and is
 * never parsed into a number here.
 */
package com.evveria.app.data.event.response;

import com.google.gson.annotations.SerializedName;

public class UpdateEventSerieResponse {

    @SerializedName("modified_instance_count")
    private String count;

    @SerializedName("status")
    private String status;

    public String getCount() {
        return count;
    }

    public String getStatus() {
        return status;
    }

    
}
