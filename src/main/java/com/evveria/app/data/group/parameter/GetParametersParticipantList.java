/*
 * Builds the query map for a participant list from a group id, search text, limit and offset,
 * putting in only the values that are neither null nor empty. isInitionLoad then reports whether
 * the request has no offset key, which is the case for an unset or empty offset.
 */
package com.evveria.app.data.group.parameter;

import android.text.TextUtils;

import java.util.HashMap;

public class GetParametersParticipantList {

    /**
     * Filled once by the constructor, and getParams returns this same instance.
     */
    HashMap<String, String> params = new HashMap<>();

    public GetParametersParticipantList(Builder builder) {

        if (!TextUtils.isEmpty(builder.groupId)) {
            params.put("group_id", builder.groupId);
        }
        if (!TextUtils.isEmpty(builder.searchText)) {
            params.put("search_text", builder.searchText);
        }
        if (!TextUtils.isEmpty(builder.limit)) {
            params.put("limit", builder.limit);
        }
        if (!TextUtils.isEmpty(builder.offset)) {
            params.put("offset", builder.offset);
        }
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public static final class Builder {
        private String groupId;
        private String searchText;
        private String limit;
        private String offset;

        public Builder() {
        }


        public GetParametersParticipantList build() {
            return new GetParametersParticipantList(this);
        }

        public GetParametersParticipantList.Builder groupId(String val) {
            groupId = val;
            return this;
        }


        public GetParametersParticipantList.Builder limit(String val) {
            limit = val;
            return this;
        }


        public GetParametersParticipantList.Builder offset(String val) {
            offset = val;
            return this;
        }

        public GetParametersParticipantList.Builder searchText(String val) {
            searchText = val;
            return this;
        }
    }

    /**
     * Returns true when there is no "offset" key: offset("40") gives false, while offset(null) or
     * offset("") gives true because the constructor skipped them.
     */
    public boolean isInitionLoad() {
        return params.containsKey("offset") ? false : true;
    }
}
