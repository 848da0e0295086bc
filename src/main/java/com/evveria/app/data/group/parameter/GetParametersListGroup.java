/*
 * Builds the query for listing groups: the constructor turns the Builder's group id, search text,
 * limit and offset into a string map, adding each one only when it is neither null nor empty, so
 * an option that is absent simply has no key. Two filter settings and a list of field names are
 * copied beside the map instead of into it, and are read back through their own getters. Callers
 * fetch the map with getParams after build.
 */
package com.evveria.app.data.group.parameter;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.Expose;

public class GetParametersListGroup {
    private boolean isAddEventsAvailableFilter;

    public boolean isAddEventsAvailableFilter() {
        return isAddEventsAvailableFilter;
    }

    public void setAddEventsAvailableFilter(boolean addEventsAvailableFilter) {
        isAddEventsAvailableFilter = addEventsAvailableFilter;
    }

    public String getNoRuleEditableFilter() {
        return noRuleEditableFilter;
    }

    public void setNoRuleEditableFilter(String noRuleEditableFilter) {
        this.noRuleEditableFilter = noRuleEditableFilter;
    }

    private String noRuleEditableFilter;

    public HashMap<String, String> getParams() {
        return params;
    }

    /**
     * Keys are "group_id", "search_text", "limit" and "offset"; getParams hands out this same map,
     * so changes a caller makes to it show up in this object.
     */
    HashMap<String, String> params = new HashMap<>();
    @Expose(serialize = false, deserialize = false)
    List<String> fields;

    /**
     * Each check uses TextUtils.isEmpty, so an unset offset or offset("") leaves no "offset" key,
     * while offset("20") adds "offset" -> "20".
     */
    public GetParametersListGroup(GetParametersListGroup.Builder builder) {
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
        // The filters and the fields are stored as given, with no empty check, so a null filter
        // stays null.
        setNoRuleEditableFilter(builder.noRuleEditableFilter);
        setAddEventsAvailableFilter(builder.isAddEventsAvailableFilter);
        setFields(builder.fields);

    }

    public List<String> getFields() {
        return fields;
    }

    public void setFields(List<String> fields) {
        this.fields = fields;
    }

    public static final class Builder {
        private String groupId;
        private String searchText;
        private boolean isAddEventsAvailableFilter;
        private String noRuleEditableFilter;
        /**
         * Limit and offset are strings so they can go straight into the string map without
         * conversion.
         */
        private String limit;
        private String offset;
        List<String> fields;

        public Builder() {
        }

        public GetParametersListGroup.Builder fields(List<String> val) {
            fields = val;
            return this;
        }

        public GetParametersListGroup build() {
            return new GetParametersListGroup(this);
        }

        public GetParametersListGroup.Builder groupId(String val) {
            groupId = val;
            return this;
        }

        public GetParametersListGroup.Builder isAddEventsAvailableFilter(boolean val) {
            isAddEventsAvailableFilter = val;
            return this;
        }

        public GetParametersListGroup.Builder limit(String val) {
            limit = val;
            return this;
        }

        public GetParametersListGroup.Builder noRuleEditableFilter(String val) {
            noRuleEditableFilter = val;
            return this;
        }

        public GetParametersListGroup.Builder offset(String val) {
            offset = val;
            return this;
        }

        public GetParametersListGroup.Builder searchText(String val) {
            searchText = val;
            return this;
        }
    }
}
