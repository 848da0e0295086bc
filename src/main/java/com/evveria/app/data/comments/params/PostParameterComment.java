/*
 * Request body for creating a comment. Gson writes the event and text fields under the keys set by
 * @SerializedName, so renaming the Java fields does not change the JSON. Values come from the
 * nested Builder, and only event can be read afterwards.
 */
package com.evveria.app.data.comments.params;

import com.google.gson.annotations.SerializedName;

public class PostParameterComment {

    @SerializedName("event")
    private String event;
    @SerializedName("text")
    private String text;

    public PostParameterComment(Builder builder) {
        setEvent(builder.event);
        setText(builder.text);
    }

    private void setText(String text) {
        this.text = text;
    }

    private void setEvent(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }


    /**
     * Chained setters fill the fields, and build copies them into a new PostParameterComment. Any
     * field left unset stays null.
     */
    public static final class Builder {
        private String event;
        private String text;

        public Builder() {
        }

        public Builder event(String val) {
            event = val;
            return this;
        }

        public Builder text(String val) {
            text = val;
            return this;
        }

        public PostParameterComment build() {
            return new PostParameterComment(this);
        }
    }
}
