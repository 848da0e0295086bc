/*
 * Collects the filters for an agenda list query and turns them into request parameters when it is
 * built. The constructor reads the Builder and stores each value that is neither null nor empty in
 * two places: in params, keyed by name, and in paramsList, as a "name=value" string in a fixed
 * order. The paging helpers then read params: isFirtsPage checks ordering and min_id, and
 * getPageTag picks a datetime bound. isInitionLoad instead checks the url, which is set later
 * through setUrl.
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

public class GetAgendaListParameters {
    @SerializedName("group_id")
    private String groupId;

    @SerializedName("invitation_code")
    private String invitationCode;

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

    @Expose(deserialize = false, serialize = false)
    private String url;

    @Expose(deserialize = false, serialize = false)
    private String memberId;

    /**
     * The fields list is kept beside the query and never goes into params or paramsList, so
     * callers that need it must read getFields.
     */
    @Expose(deserialize = false, serialize = false)
    List<String> fields;

    /**
     * Both collections are filled only in the constructor and are returned directly by their
     * getters, so a caller who changes the returned map or list changes this object.
     */
    HashMap<String, String> params = new HashMap<>();
    ArrayList<String> paramsList = new ArrayList<>();

    /**
     * Each check uses TextUtils.isEmpty, so a null value and an "" value are both left out
     * entirely rather than sent as an empty parameter. paramsList follows the order of the checks:
     * member_id, group_id, invitation_code, search_text, limit, max_start_datetime,
     * min_start_datetime, min_id, max_id, ordering, offset.
     */
    public GetAgendaListParameters(Builder builder) {
        if (!TextUtils.isEmpty(builder.memberId)) {
            params.put("member_id", builder.memberId);
            // Values are joined as given. Only the two datetime bounds were URL-encoded in the
            // Builder, so every other value reaches paramsList without encoding.
            paramsList.add("member_id=" + builder.memberId);
        }
        if (!TextUtils.isEmpty(builder.groupId)) {
            params.put("group_id", builder.groupId);
            paramsList.add("group_id=" + builder.groupId);
        }
        if (!TextUtils.isEmpty(builder.invitationCode)) {
            params.put("invitation_code", builder.invitationCode);
            paramsList.add("invitation_code=" + builder.invitationCode);
        }

        if (!TextUtils.isEmpty(builder.searchText)) {
            params.put("search_text", builder.searchText);
            paramsList.add("search_text=" + builder.searchText);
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

        if (!TextUtils.isEmpty(builder.offset)) {
            params.put("offset", builder.offset);
            paramsList.add("offset=" + builder.offset);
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

    public String getSearchText() {
        return searchText;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public ArrayList<String> getParamsList() {
        return paramsList;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    /**
     * Throws if no ordering was given. It counts as the first page only when ordering has no "-"
     * and no min_id cursor is set.
     */
    public boolean isFirtsPage() {
        return !params.get("ordering").contains("-") && TextUtils.isEmpty(params.get("min_id"));
    }

    /**
     * max_start_datetime wins when both bounds are present, and with neither bound the tag is "".
     * The value is the encoded form, so a bound given as "10:00" yields
     * "max_start_datetime=10%3A00".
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
     * Depends only on url, not on params. It is true until setUrl gets a non-empty value, and true
     * again if url is set back to null or "".
     */
    public boolean isInitionLoad() {
        return TextUtils.isEmpty(this.url);
    }

    public String getUrl() {
        return url;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Setters store raw strings, except the two datetime bounds, which are URL-encoded as they are
     * set. Each build() call makes a new parameters object from the builder's current state.
     */
    public static final class Builder {
        private String groupId;
        private String invitationCode;
        private String memberId;
        private String searchText;
        private String limit;
        private String minStartDatetime;
        private String maxStartDatetime;
        private String minID;
        private String maxID;
        private String maxStartDate;
        private String minStartDate;
        private List<String> fields;
        private String offset;
        private String ordering;

        public Builder() {
        }

        public GetAgendaListParameters build() {
            return new GetAgendaListParameters(this);
        }

        public Builder groupId(String val) {
            groupId = val;
            return this;
        }

        public Builder invitationCode(String val) {
            invitationCode = val;
            return this;
        }

        public Builder memberId(String val) {
            memberId = val;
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
         * Converts the number with String.valueOf, so limit(20) stores "20", the same as
         * limit("20").
         */
        public Builder limit(int val) {
            return limit(String.valueOf(val));
        }

        /**
         * Encoding happens here rather than in the constructor, so a value set twice is encoded
         * from the raw input each time and is never encoded twice. The debug log shows the encoded
         * value.
         */
        public Builder minStartDatetime(String val) {
            minStartDatetime = encodeUTF8(val);
            Log.d("minStartDatetime", "DataSource " + minStartDatetime);
            return this;
        }

        /**
         * URLEncoder turns spaces into "+" and reserved characters such as ":" into percent
         * escapes. If the charset is rejected, the stack trace is printed and the raw query is
         * returned unchanged.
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

        public Builder offset(String val) {
            offset = val;
            return this;
        }

        public Builder ordering(String val) {
            ordering = val;
            return this;
        }
    }
}
