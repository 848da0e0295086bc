/*
 * There are getters but no setters, so only Gson and Realm fill the fields; a missing added_by_you
 * reads as false and a missing string as null.
 */
package com.evveria.app.data.event.local;

import io.realm.RealmObject;

import com.google.gson.annotations.SerializedName;

/**
 * A participant of an event, as the participant routes return it; kept in Realm inside its event.
 */
public class EventMember extends RealmObject {

    @SerializedName("id")
    private String id;

    @SerializedName("display_name")
    private String displayName;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("added_by_you")
    private boolean addedByYou;

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isAddedByYou() {
        return addedByYou;
    }
}
