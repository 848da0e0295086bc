/*
 * Builds the query for a calendar list over a date range, together with the load mode and scroll
 * target that go with it. The Builder calls for limit, order and the two start-date bounds all
 * write into one string map, which is created on the first such call. The date bounds also keep
 * their ZonedDateTime values as startDate and endDate. The built object takes that same map, and
 * setFields adds a "fields" entry to it afterwards.
 */
package com.evveria.app.data.event.parameter;

import java.util.HashMap;
import java.util.List;

import org.threeten.bp.ZonedDateTime;
import app.feed.LoadMode;
import app.util.DateUtils;

public class GetCalendarListParameters {

    private HashMap<String, String> params;

    private ZonedDateTime startDate;
    private ZonedDateTime endDate;
    private LoadMode mode;
    private ZonedDateTime scroll;
    private String fields;

    /**
     * The map is shared, not copied, so further calls on the same Builder after build() change
     * this object's params. If no map-writing builder call was made, params is null.
     */
    private GetCalendarListParameters(Builder builder) {
        params = builder.params;
        startDate = builder.startDate;
        endDate = builder.endDate;
        mode = builder.mode;
        scroll = builder.scroll;

    }


    public static Builder newBuilder() {
        return new Builder();
    }


    public HashMap<String, String> getParams() {
        return params;
    }


    public ZonedDateTime getStartDate() {
        return startDate;
    }

    /**
     * Only the ZonedDateTime changes here; the "min_start_date" string already in params keeps its
     * earlier value.
     */
    public void setStartDate(ZonedDateTime startDate) {
        this.startDate = startDate;
    }

    public ZonedDateTime getEndDate() {
        return endDate;
    }

    public LoadMode getMode() {
        return mode;
    }

    public ZonedDateTime getScroll() {
        return scroll;
    }

    public void setEndDate(ZonedDateTime endDate) {
        this.endDate = endDate;
    }

    public String getFields() {
        return fields;
    }

    /**
     * Writes into params, so it needs a map made by at least one of limit, maxStartDate,
     * minStartDate or order.
     */
    public void setFields(String fields) {
        this.fields = fields;
        params.put(ParamsNames.FIELDS,fields);
    }

    /**
     * A null mode also counts as not page mode, since only PAGE_HISTORY and PAGE_MORE return
     * false.
     */
    public boolean isNotPageMode(){
        return this.mode!= LoadMode.PAGE_HISTORY&&this.mode!= LoadMode.PAGE_MORE;
    }

    public static final class Builder {
        private HashMap<String, String> params;

        private ZonedDateTime startDate;
        private ZonedDateTime endDate;
        private LoadMode mode;
        private ZonedDateTime scroll;
        private List<String> fields;

        private Builder() {
            // hide constructor
        }


        public GetCalendarListParameters build() {
            return new GetCalendarListParameters(this);
        }

        public Builder limit(String val) {
            if (params == null)
                params = new HashMap<>();
            params.put(ParamsNames.LIMIT, val);
            return this;
        }

        public Builder maxStartDate(ZonedDateTime val) {
           if (params == null)
                    params = new HashMap<>();
            this.endDate = val;
           // The request carries only the day, in "yyyy-MM-dd" form, while endDate keeps the full
           // date and time.
           params.put(ParamsNames.MAX_START_DATE, DateUtils.formatDate("yyyy-MM-dd",val) );
            return this;
        }

        public Builder minStartDate(ZonedDateTime val) {
            if (params == null)
                params = new HashMap<>();
            this.startDate = val;
            params.put(ParamsNames.MIN_START_DATE, DateUtils.formatDate("yyyy-MM-dd",val) );
            return this;
        }

        public Builder mode(LoadMode val){
            mode=val;
            return this;
        }

        public Builder scrollTo(ZonedDateTime val) {
            scroll = val;
            return this;
        }

        public Builder order(String val) {
            if (params == null)
                params = new HashMap<>();
            params.put(ParamsNames.ORDER, val);
            return this;
        }
    }

    /**
     * These keys are shared by the Builder and setFields. Writing the same key twice replaces the
     * earlier value in the map.
     */
    private static class ParamsNames {
        static String LIMIT = "limit";
        static String ORDER = "order";
        static String MIN_START_DATE = "min_start_date";
        static String MAX_START_DATE = "max_start_date";
        static String FIELDS = "fields";
    }
}
