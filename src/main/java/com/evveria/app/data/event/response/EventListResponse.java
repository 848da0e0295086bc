/*
 * Gson fills count, next, previous and results. refresh is transient, so Gson never reads or
 * writes it, and each parsed page starts with false until setRefresh is called.
 */
package com.evveria.app.data.event.response;

import com.evveria.app.data.base.Event;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * A page of events (count, next, previous, results). refresh is set locally: true when the page
 * replaces the shown list.
 */
public class EventListResponse {

    @SerializedName("count")
    private int count;

    @SerializedName("next")
    private String next;

    @SerializedName("previous")
    private String previous;

    @SerializedName("results")
    private List<Event> results;

    private transient boolean refresh;

    public List<Event> getResults() {
        return results;
    }

    public String getNext() {
        return next;
    }

    public String getPrevious() {
        return previous;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
