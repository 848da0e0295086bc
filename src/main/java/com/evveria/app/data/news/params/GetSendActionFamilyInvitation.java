/*
 * Holds the data for answering a family invitation. The Builder gathers an id, a URL, an accept
 * choice and a copy-events flag. The constructor keeps the first three as fields and turns the
 * flag into the copy_events entry of a string map. The constructor is public and takes a Builder,
 * so build() is not the only way to create an instance.
 */
package com.evveria.app.data.news.params;

import java.util.HashMap;
import java.util.Map;

public class GetSendActionFamilyInvitation {

    private String id;
    private boolean isAccept;
    private String url;
    private Map<String, String> params;

    public GetSendActionFamilyInvitation(Builder builder) {
        this.id = builder.id;
        this.url = builder.url;
        this.isAccept = builder.isAccept;
        // Runs on every construction, so getParams never returns null afterwards. An unset flag
        // defaults to false and is stored as the string "false".
        putToMap("copy_events", String.valueOf(builder.isNeedCopyEvents));
    }

    /**
     * Creates the map on first use, then adds the key or overwrites its value.
     */
    private void putToMap(String key, String value) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
    }

    public String getId() {
        return id;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getUrl() {
        return url;
    }

    public boolean isAccept() {
        return isAccept;
    }

    public static final class Builder {
        private String id;
        private boolean isAccept;
        private boolean isNeedCopyEvents;
        private String url;

        public Builder id(String val) {
            id = val;
            return this;
        }

        public Builder isAccept(boolean val) {
            isAccept = val;
            return this;
        }

        public Builder isNeedCopyEvents(boolean val) {
            isNeedCopyEvents = val;
            return this;
        }

        public Builder url(String val) {
            url = val;
            return this;
        }

        public GetSendActionFamilyInvitation build() {
            return new GetSendActionFamilyInvitation(this);
        }
    }
}
