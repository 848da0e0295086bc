/*
 * Carries the request for one event's details: the event id, which Gson writes under "id", and a
 * list of fields kept beside it. The fields list is marked to be skipped in both directions
 * whenever Gson honours @Expose. The constructor copies both builder values through the setters,
 * and both can still be replaced afterwards.
 */
package com.evveria.app.data.event.parameter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetParamsEventDetails {

    /**
     * The list is stored by reference, so changing the list passed to Builder.fields also changes
     * what getFields returns.
     */
    public GetParamsEventDetails(Builder builder) {
        setId(builder.id);
        setFields(builder.fields);
    }

    @SerializedName("id")
    private String id;

    @Expose(deserialize = false, serialize = false)
    List<String> fields;

    public List<String> getFields() {
        return fields;
    }

    public void setFields(List<String> fields) {
        this.fields = fields;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public static final class Builder {
        @Expose(deserialize = false, serialize = false)
        List<String> fields;
        private String id;

        public Builder() {
        }

        public GetParamsEventDetails build() {
            return new GetParamsEventDetails(this);
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder fields(List<String> val) {
            fields = val;
            return this;
        }
    }
}
