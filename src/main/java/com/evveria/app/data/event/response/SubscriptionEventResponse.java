package com.evveria.app.data.event.response;

import nc.c_2;

public class SubscriptionEventResponse {

    /**
     * Primitive boolean, so it reads false, never null, when no value was set.
     */
    @c_2("is_subscribed")
    private boolean isSubscribed;

    @c_2("status")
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
