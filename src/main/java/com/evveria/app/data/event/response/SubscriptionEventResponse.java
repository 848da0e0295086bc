/*
 * Gson maps the JSON keys is_subscribed and status onto this holder. The setters let code build or
 * change an instance after the no-argument constructor.
 */
package com.evveria.app.data.event.response;

import com.google.gson.annotations.SerializedName;

public class SubscriptionEventResponse {

    /**
     * Stays false when the JSON omits the key, because Gson leaves unmapped fields at their
     * defaults.
     */
    @SerializedName("is_subscribed")
    private boolean isSubscribed;

    @SerializedName("status")
    private String status;

    public SubscriptionEventResponse() {
    }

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
