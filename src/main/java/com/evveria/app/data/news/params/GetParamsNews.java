/*
 * Builds the query map for the news request. The Builder collects group id, limit and offset as
 * strings. The private constructor copies only the non-empty ones into the map, so an unset field
 * never appears as a query key.
 */
package com.evveria.app.data.news.params;

import android.text.TextUtils;

import java.util.HashMap;

public class GetParamsNews {

    private HashMap<String, String> params = new HashMap<>();

    private GetParamsNews(Builder builder) {
        // TextUtils.isEmpty is true for null and for an empty string. For example,
        // limit("20").offset("40") yields {limit=20, offset=40} with no group_id key.
        if (!TextUtils.isEmpty(builder.groupId))
            params.put("group_id", builder.groupId);
        if (!TextUtils.isEmpty(builder.limit))
            params.put("limit", builder.limit);
        if (!TextUtils.isEmpty(builder.offset))
            params.put("offset", builder.offset);
    }

    /**
     * Returns the live map rather than a copy, so any change the caller makes shows up in this
     * object.
     */
    public HashMap<String, String> getParams() {
        return params;
    }

    public static final class Builder {
        private String groupId;
        private String limit;
        private String offset;

        public Builder groupId(String val) {
            groupId = val;
            return this;
        }

        public Builder limit(String val) {
            limit = val;
            return this;
        }

        public Builder offset(String val) {
            offset = val;
            return this;
        }

        public GetParamsNews build() {
            return new GetParamsNews(this);
        }
    }
}
