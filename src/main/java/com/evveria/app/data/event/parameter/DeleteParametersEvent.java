/*
 * Describes a delete request for an event, and the future-occurrences flag is its only field
 * marked for JSON, written as "delete_future". The id, seria and date are marked to be skipped
 * both ways when Gson honours @Expose, so callers read them through getters. The id and the flag
 * can still be changed after building through their setters.
 */
package com.evveria.app.data.event.parameter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class DeleteParametersEvent {
    /**
     * The constructor is public, so an instance can also be made from a Builder without calling
     * build(). Either way, all four builder values are copied at that moment.
     */
    public DeleteParametersEvent(Builder builder) {
        this.isDeleteFuture = builder.isDeleteFuture;
        this.seria = builder.seria;
        this.date = builder.date;
        this.setId(builder.id);
    }

    @SerializedName("id")
    @Expose(deserialize = false, serialize = false)
    private String id;

    @SerializedName("delete_future")
    @Expose
    private boolean isDeleteFuture;


    @Expose(deserialize = false, serialize = false)
    private String seria;

    /**
     * The Date is held by reference, not copied, so changing the Date passed to Builder.date also
     * changes what getDate returns.
     */
    @Expose(deserialize = false, serialize = false)
    private Date date;

    public boolean isDeleteFuture() {
        return isDeleteFuture;
    }

    public void setDeleteFuture(boolean deleteFuture) {
        isDeleteFuture = deleteFuture;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public String getSeria() {
        return seria;
    }

    public static final class Builder {
        private boolean isDeleteFuture;
        private String id;
        private String seria;
        private Date date;

        public Builder() {
        }

        public DeleteParametersEvent build() {
            return new DeleteParametersEvent(this);
        }

        public Builder isDeleteFuture(boolean val) {
            isDeleteFuture = val;
            return this;
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder seria(String val) {
            seria = val;
            return this;
        }

        public Builder date(Date val) {
            date = val;
            return this;
        }
    }
}
