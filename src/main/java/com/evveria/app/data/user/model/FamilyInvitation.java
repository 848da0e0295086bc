/*
 * Holds an invitation to a family, with its id, status text and the time the status last changed,
 * all filled by Gson. Nothing in this class sets these fields, so the getters return only what
 * deserialization put there.
 */
package com.evveria.app.data.user.model;

import com.google.gson.annotations.SerializedName;

public class FamilyInvitation {

    @SerializedName("id")
    private String id;

    @SerializedName("status_changed_at")
    private String statusChangedAt;

    @SerializedName("status")
    private String status;

    /**
     * The nested "family" JSON object is deserialized into a full Family, including its members.
     */
    @SerializedName("family")
    private Family family;

    public Family getFamily() {
        return family;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusChangedAt() {
        return statusChangedAt;
    }


}
