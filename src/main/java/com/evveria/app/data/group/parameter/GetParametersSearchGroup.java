/*
 * Builds the query map for a group search: the private Builder, obtained through
 * aGetParametersSearchGroup, collects coordinates, search text, paging and a nearby flag, and
 * build copies them into a new HashMap. The getters for lat, lng and search text read back from
 * that map and fall back to fixed strings when a key is absent.
 */
package com.evveria.app.data.group.parameter;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class GetParametersSearchGroup {
    private boolean isNearby;
    private Map<String, String> params;

    /**
     * Falls back to "0" when the map is null or has no "lat" key, which happens when locationLat
     * was unset or empty.
     */
    public String getLat() {
        if (params != null) {
            if (params.containsKey("lat")) {
                return params.get("lat");
            }
        }
        return "0";
    }

    /**
     * Falls back to "0" in the same way, using the "lng" key.
     */
    public String getLng() {
        if (params != null) {
            if (params.containsKey("lng")) {
                return params.get("lng");
            }
        }
        return "0";
    }

    public Map<String, String> getParams() {
        return params;
    }

    /**
     * Returns the literal "query" when no search text was set, so callers always get a non-null
     * string here even without a search.
     */
    public String getQuery() {
        if (params != null) {
            if (params.containsKey("search_text")) {
                return params.get("search_text");
            }
        }
        return "query";
    }

    public static final class Builder {
        private String locationLng;
        private String locationLat;
        private String query;
        private String limit;
        private String offset;
        private String nearby;

        private Builder() {
        }

        public static Builder aGetParametersSearchGroup() {
            return new Builder();
        }

        public GetParametersSearchGroup build() {
            GetParametersSearchGroup getParametersSearchGroup = new GetParametersSearchGroup();
            getParametersSearchGroup.params = new HashMap<String, String>();
            if (!TextUtils.isEmpty(locationLat)) {
                getParametersSearchGroup.params.put("lat", locationLat);
            }
            if (!TextUtils.isEmpty(locationLng)) {
                getParametersSearchGroup.params.put("lng", locationLng);
            }
            if (!TextUtils.isEmpty(query)) {
                getParametersSearchGroup.params.put("search_text", query);
            }
            // Limit and offset are stored without an emptiness check, so if either was never set
            // the map holds that key with a null value.
            getParametersSearchGroup.params.put("limit", limit);
            getParametersSearchGroup.params.put("offset", offset);
            // Once isNearby has been called, nearby is "true" or "false", so the key appears
            // whenever that setter was used, even for false.
            if (!TextUtils.isEmpty(nearby)) {
                getParametersSearchGroup.params.put("is_nearby", nearby);
            }

            return getParametersSearchGroup;
        }

        public Builder isNearby(boolean isNearby) {
            this.nearby = String.valueOf(isNearby);
            return this;
        }

        public Builder limit(String limit) {
            this.limit = limit;
            return this;
        }

        public Builder locationLat(String locationLat) {
            this.locationLat = locationLat;
            return this;
        }

        public Builder locationLng(String locationLng) {
            this.locationLng = locationLng;
            return this;
        }

        public Builder offset(String offset) {
            this.offset = offset;
            return this;
        }

        public Builder query(String query) {
            this.query = query;
            return this;
        }
    }
}
