/*
 * Holds the id, event and text of a comment update and turns them into multipart parts for a PATCH
 * request. The id is not sent as a part; CommentsRemoteStore.updateComment reads it through getId
 * and places it in the URL path. Values arrive only through the nested Builder, and nothing
 * outside can change them after construction.
 */
package com.evveria.app.data.comments.params;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PathParameterComment {
    private String id;
    private String event;
    private String text;

    public PathParameterComment(Builder builder) {
        setEvent(builder.event);
        setText(builder.text);
        setId(builder.id);
    }

    private void setText(String text) {
        this.text = text;
    }

    private void setId(String id) {
        this.id = id;
    }

    private void setEvent(String event) {
        this.event = event;
    }

    public String getId() {
        return id;
    }

    /**
     * Builds a new map on each call, and only non-empty values become parts, because
     * TextUtils.isEmpty treats both null and "" as empty. For example, text "hi" with a null event
     * yields a map holding only the "text" key.
     */
    public Map<String, RequestBody> getParams() {
        Map<String, RequestBody> params = new HashMap<>();
        if (!TextUtils.isEmpty(text)) {
            params.put("text", RequestBody.create(MediaType.parse("text"), text));
        }

        if (!TextUtils.isEmpty(event)) {
            params.put("event", RequestBody.create(MediaType.parse("event"), event));
        }
        return params;
    }


    /**
     * Mutable builder whose setters return this for chaining. Fields never set stay null and are
     * dropped later by getParams.
     */
    public static final class Builder {
        private String id;
        private String event;
        private String text;

        public Builder() {
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder event(String val) {
            event = val;
            return this;
        }

        public Builder text(String val) {
            text = val;
            return this;
        }

        public PathParameterComment build() {
            return new PathParameterComment(this);
        }
    }
}
