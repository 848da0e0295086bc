/*
 * Holds a subscription reply filled by Gson, a status string and an is_subscribed flag, with
 * setters so callers can build or adjust one.
 */
package com.evveria.app.data.group.response;

import com.google.gson.annotations.SerializedName;

public class SubscriptionGroupResponse {

    @SerializedName("status")
    private String status;

    /**
     * Primitive, so a missing key reads as false.
     */
    @SerializedName("is_subscribed")
    private boolean isSubscribed;

    public String getStatus() {
        return status;
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubscribed(boolean subscribed) {
        isSubscribed = subscribed;
    }
}
