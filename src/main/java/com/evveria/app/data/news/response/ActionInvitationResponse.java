/*
 * Result of acting on a family invitation. Only status is read from the JSON body. id and isAccept
 * carry Expose with both directions off and are filled through their setters.
 */
package com.evveria.app.data.news.response;

import com.google.gson.annotations.Expose;

public class ActionInvitationResponse {

    private boolean status;
    @Expose(serialize = false, deserialize = false)
    private String id;

    @Expose(serialize = false, deserialize = false)
    private boolean isAccept;

    public String getId() {
        return id;
    }

    public boolean isAccept() {
        return isAccept;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAccept(boolean accept) {
        isAccept = accept;
    }

    public void setId(String id) {
        this.id = id;
    }
}
