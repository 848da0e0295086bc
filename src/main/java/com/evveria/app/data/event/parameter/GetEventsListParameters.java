/*
 * Collects the filters for an events list query and turns them into request parameters when it is
 * built. For each builder value that is neither null nor empty, the constructor stores it in
 * params by name and adds a "name=value" string to paramsList, in a fixed order. The user id is
 * sent under the name "familymember_id", and getUserId reads it back from params. The paging
 * helpers isFirtsPage, getPageTag and isInitionLoad all decide from params alone.
 */
package com.evveria.app.data.event.parameter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GetEventsListParameters {
    @Expose(deserialize = false, serialize = false)
    private String userId;
    @SerializedName("group_id")
    private String groupId;

    @SerializedName("search_text")
    private String searchText;

    @SerializedName("limit")
    private String limit;

    @SerializedName("min_start_datetime")
    private String minStartDatetime;

    @SerializedName("max_start_datetime")
    private String maxStartDatetime;

    @SerializedName("min_id")
    private String minID;

    @SerializedName("max_id")
    private String maxID;

    @SerializedName("ordering")
    private String ordering;

    /**
     * The fields list stays beside the query and never enters params or paramsList.
     */
    @Expose(deserialize = false, serialize = false)
    List<String> fields;

    /**
     * Both collections are filled only by the constructor and returned directly by the getters, so
     * a caller who changes the returned map or list changes this object.
     */
    HashMap<String, String> params = new HashMap<>();
    ArrayList<String> paramsList = new ArrayList<>();

    /**
     * Null and "" both count as absent through TextUtils.isEmpty. paramsList order is group_id,
     * search_text, familymember_id, limit, max_start_datetime, min_start_datetime, min_id, max_id,
     * ordering. Only the two datetime bounds arrive URL-encoded from the Builder; the rest are
     * added as given.
     */
    public GetEventsListParameters(Builder builder) {

        if (!TextUtils.isEmpty(builder.groupId)) {
            params.put("group_id", builder.groupId);
            paramsList.add("group_id=" + builder.groupId);
        }
        if (!TextUtils.isEmpty(builder.searchText)) {
            params.put("search_text", builder.searchText);
            paramsList.add("search_text=" + builder.searchText);
        }
        if (!TextUtils.isEmpty(builder.userId)) {
            // The builder's userId is stored under the key familymember_id, which is the key
            // getUserId looks up.
            params.put("familymember_id", builder.userId);
            paramsList.add("familymember_id=" + builder.userId);
        }
        if (!TextUtils.isEmpty(builder.limit)) {
            params.put("limit", builder.limit);
            paramsList.add("limit=" + builder.limit);
        }
        if (!TextUtils.isEmpty(builder.maxStartDatetime)) {
            params.put("max_start_datetime", builder.maxStartDatetime);
            paramsList.add("max_start_datetime=" + builder.maxStartDatetime);
        }

        if (!TextUtils.isEmpty(builder.minStartDatetime)) {
            params.put("min_start_datetime", builder.minStartDatetime);
            paramsList.add("min_start_datetime=" + builder.minStartDatetime);
        }

        if (!TextUtils.isEmpty(builder.minID)) {
            params.put("min_id", builder.minID);
            paramsList.add("min_id=" + builder.minID);
        }

        if (!TextUtils.isEmpty(builder.maxID)) {
            params.put("max_id", builder.maxID);
            paramsList.add("max_id=" + builder.maxID);
        }

        if (!TextUtils.isEmpty(builder.ordering)) {
            params.put("ordering", builder.ordering);
            paramsList.add("ordering=" + builder.ordering);
        }
        setFields(builder.fields);
    }

    public List<String> getFields() {
        return fields;
    }

    public void setFields(List<String> fields) {
        this.fields = fields;
    }

    public String getMaxID() {
        return maxID;
    }

    public String getMaxStartDatetime() {
        return maxStartDatetime;
    }

    public String getMinID() {
        return minID;
    }

    public String getMinStartDatetime() {
        return minStartDatetime;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public ArrayList<String> getParamsList() {
        return paramsList;
    }

    /**
     * Returns "" rather than null when no user id was given, so a builder given userId(null) or
     * userId("") yields "".
     */
    public String getUserId() {
        return params != null && params.containsKey("familymember_id") ? params.get("familymember_id") : "";
    }

    private void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Throws if no non-empty ordering was given. It is the first page only when ordering has no "-"
     * and min_id is unset.
     */
    public boolean isFirtsPage() {
        return !params.get("ordering").contains("-") && TextUtils.isEmpty(params.get("min_id"));
    }

    /**
     * max_start_datetime is preferred when both bounds exist, and neither bound gives "". The
     * value is already encoded, so "10:00" appears as "10%3A00".
     */
    public String getPageTag() {
        if (params.containsKey("max_start_datetime")) {
            return "max_start_datetime=" + params.get("max_start_datetime");
        } else if (params.containsKey("min_start_datetime")) {
            return "min_start_datetime=" + params.get("min_start_datetime");
        }
        return "";
    }

    /**
     * True for a load bounded only by a minimum start datetime. With min_start_datetime set and no
     * min_id it returns true, and adding a min_id cursor makes it false.
     */
    public boolean isInitionLoad() {
        return params.containsKey("min_start_datetime") && !params.containsKey("min_id");
    }

    /**
     * Raw strings are stored as given, except the two datetime bounds, which are URL-encoded when
     * set. Each build() call makes a new object from the builder's current state.
     */
    public static final class Builder {
        private String groupId;
        private String userId;
        private String searchText;
        private String limit;
        private String minStartDatetime;
        private String maxStartDatetime;
        private String minID;
        private String maxID;
        private String maxStartDate;
        private String minStartDate;
        private List<String> fields;
        private String ordering;

        public Builder() {
        }

        public GetEventsListParameters build() {
            return new GetEventsListParameters(this);
        }

        public Builder groupId(String val) {
            groupId = val;
            return this;
        }

        public Builder userId(String val) {
            userId = val;
            return this;
        }

        public Builder searchText(String val) {
            searchText = val;
            return this;
        }

        public Builder limit(String val) {
            limit = val;
            return this;
        }

        /**
         * The value is encoded from the raw input on every call, so setting it twice does not
         * encode it twice. The debug log prints the encoded form.
         */
        public Builder minStartDatetime(String val) {
            minStartDatetime = encodeUTF8(val);
            Log.d("minStartDatetime", "DataSource " + minStartDatetime);
            return this;
        }

        /**
         * Spaces become "+" and reserved characters become percent escapes. If the charset is
         * rejected, the stack trace is printed and the raw query is kept.
         */
        private String encodeUTF8(String query) {
            String result = query;
            try {
                result = URLEncoder.encode(query, "utf-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return result;
        }

        public Builder maxStartDatetime(String val) {
            maxStartDatetime = encodeUTF8(val);
            return this;
        }

        public Builder minID(String val) {
            minID = val;
            return this;
        }

        public Builder maxId(String val) {
            maxID = val;
            return this;
        }

        public Builder maxStartDate(String val) {
            maxStartDate = val;
            return this;
        }

        public Builder minStartDate(String val) {
            minStartDate = val;
            return this;
        }

        public Builder fields(List<String> val) {
            fields = val;
            return this;
        }

        public Builder ordering(String val) {
            ordering = val;
            return this;
        }
    }
}
