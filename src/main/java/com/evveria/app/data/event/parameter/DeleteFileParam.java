/*
 * Holds the inputs for a file deletion request, which is built once through Builder and read back
 * through getters. Only the update-future flag is marked for JSON, under the name "update_future".
 * The event, file and local flag are marked to be skipped in both directions when Gson honours
 * @Expose, so they travel only as plain Java values.
 */
package com.evveria.app.data.event.parameter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteFileParam {
    @Expose
    @SerializedName("update_future")
    private boolean isUpdateFuture;
    @Expose(deserialize = false, serialize = false)
    private String event;
    @Expose(deserialize = false, serialize = false)
    private String file;
    @Expose(deserialize = false, serialize = false)
    private boolean isLocal;

    /**
     * Copies every builder value at this moment and keeps no reference to the builder, so later
     * builder calls do not change an object that is already built.
     */
    private DeleteFileParam(Builder builder){
        event=builder.event;
        file=builder.file;
        isUpdateFuture=builder.isUpdateFuture;
        isLocal=builder.isLocal;

    }

    public static Builder newBuilder(){
        return  new Builder();
    }

    public String getEvent() {
        return event;
    }

    public String getFile() {
        return file;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public static final class Builder {
        private String event;
        private String file;
        private boolean isUpdateFuture;
        private  boolean isLocal;
        private Builder() {
            // hide constructor
        }

        public DeleteFileParam build() {
            return new DeleteFileParam(this);
        }

        public Builder event(String val) {
            event=val;
            return this;
        }

        public Builder file(String val) {
            file=val;
            return this;
        }

        public Builder isLocal(boolean val) {
            isLocal=val;
            return this;
        }

        public Builder isUpdateFuture(boolean val) {
            isUpdateFuture=val;
            return this;
        }
    }
}
