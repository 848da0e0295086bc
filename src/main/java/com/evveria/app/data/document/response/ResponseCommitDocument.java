/*
 * Gson maps a document-commit reply onto this class: counts of deleted and created items, a status
 * string and an array of event ids. It does no checks, so an absent key leaves its count at 0 or
 * its reference null.
 */
package com.evveria.app.data.document.response;

import com.google.gson.annotations.SerializedName;

public class ResponseCommitDocument {

    @SerializedName("deleted")
    private int deleted;

    @SerializedName("created")
    private int created;

    @SerializedName("status")
    private String status;

    /**
     * The field is named eventsIds but reads the JSON key event_ids. Parsing follows the
     * annotation, so the field can be renamed but the annotation value must not change.
     */
    @SerializedName("event_ids")
    private String[] eventsIds;



    public int getCreated()
    {
        return created;
    }

    public int getDeleted()
    {
        return deleted;
    }

    public String[] getEventsIds()
    {
        return eventsIds;
    }

    public String getStatus()
    {
        return status;
    }

    public void setCreated(int created)
    {
        this.created = created;
    }

    public void setDeleted(int deleted)
    {
        this.deleted = deleted;
    }

    public void setEventsIds(String[] eventsIds)
    {
        this.eventsIds = eventsIds;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    /**
     * eventsIds is not included, so logged output never shows the event ids.
     */
    @Override
    public String toString()
    {
        return
                "ResponseCommitDocument{" +
                        "deleted = '" + deleted + '\'' +
                        ",created = '" + created + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
