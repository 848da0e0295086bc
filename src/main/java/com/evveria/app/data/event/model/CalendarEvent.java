/*
 * Only the id is mapped; as Realm's primary key it allows one cached row per event.
 */
package com.evveria.app.data.event.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * An event of the calendar grid, cached in Realm by id.
 */
public class CalendarEvent extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }
}
