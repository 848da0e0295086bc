/*
 * Builds the JSON body for an all-day event. Builder collects values, build() hands the builder to
 * the constructor, and the fields' @SerializedName values give the Gson keys. The all_day flag
 * starts as true and no builder method changes it, while date_start and date_end carry plain
 * dates. Location strings and the RSVP flag follow the same rules as in the timed-event body.
 * There are no time, emoji, reminder, recurrence, users or edit-permission fields.
 */
package com.evveria.app.data.event.parameter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostParametersCreateEventAllDay {

    /**
     * Starts true and the constructor leaves it alone, so only setAllDay can change it after
     * build.
     */
    @SerializedName("all_day")
    private Boolean isAllDay = true;

    @SerializedName("date_end")
    private String endDate;

    @SerializedName("date_start")
    private String startDate;

    @Expose(deserialize = false, serialize = false)
    List<String> files;

    @SerializedName("group_id")
    private String groupId;

    @SerializedName("has_rsvp")
    @Expose
    private boolean isHasRsvp;

    @SerializedName("user_is_subscribed")
    @Expose
    private boolean isUserSubscribed;

    @SerializedName("location")
    private String location;

    @SerializedName("location_lat")
    private String locationLat;

    @SerializedName("location_lng")
    private String locationLng;

    @SerializedName("location_place_id")
    private String locationPlaceId;

    @SerializedName("name")
    private String name;

    @SerializedName("note")
    private String note;

    /**
     * Start and end dates are copied even when empty. Location and note strings are copied only
     * when non-empty. An unset isHasRsvp is taken as false.
     */
    public PostParametersCreateEventAllDay(Builder builder) {
        this.setName(builder.name);
        this.setStartDate(builder.startDate);
        this.setEndDate(builder.endDate);
        this.setGroupId(builder.groupId);
        this.setHasRsvp(Boolean.TRUE.equals(builder.isHasRsvp));


        if(!TextUtils.isEmpty(builder.location))
            this.setLocation(builder.location);

        if(!TextUtils.isEmpty(builder.locationLat))
            this.setLocationLat(builder.locationLat);

        if(!TextUtils.isEmpty(builder.locationLng))
            this.setLocationLng(builder.locationLng);

        if(!TextUtils.isEmpty(builder.locationPlaceId))
            this.setLocationPlaceId(builder.locationPlaceId);

        if(!TextUtils.isEmpty(builder.note))
            this.setNote(builder.note);

        // Stored by reference, and null is allowed.
        this.setFiles(builder.files);
    }


    public Boolean getAllDay() {
        return isAllDay;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<String> getFiles() {
        return files;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationLat() {
        return locationLat;
    }

    public String getLocationLng() {
        return locationLng;
    }

    public String getLocationPlaceId() {
        return locationPlaceId;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setAllDay(Boolean allDay) {
        isAllDay = allDay;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    private void setHasRsvp(boolean hasRsvp) {
        isHasRsvp = hasRsvp;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationLat(String locationLat) {
        this.locationLat = locationLat;
    }

    public void setLocationLng(String locationLng) {
        this.locationLng = locationLng;
    }

    public void setLocationPlaceId(String locationPlaceId) {
        this.locationPlaceId = locationPlaceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Collects values until build(); each build() copies the current state into a new object.
     */
    public static final class Builder {
        private String endDate;
        List<String> files;
        private String groupId;
        private Boolean isAllDay;
        private Boolean isHasRsvp;
        private String isUserSubscribed;
        private String location;
        private String locationLat;
        private String locationLng;
        private String locationPlaceId;
        private String name;
        private String note;
        private String startDate;

        public Builder() {
        }

        public Builder endDate(String val) {
            endDate = val;
            return this;
        }

        /**
         * val must not be null, because the debug log calls files.size() and would throw
         * NullPointerException first.
         */
        public Builder files(List<String> val) {
            files = val;
            Log.d(" Builder ", "getLocalFiles "+files.size());
            return this;
        }

        public Builder groupId(String val) {
            groupId = val;
            return this;
        }

        public Builder isHasRsvp(Boolean val) {
            isHasRsvp = val;
            return this;
        }

        public Builder location(String val) {
            location = val;
            return this;
        }

        /**
         * Stores the decimal string unless val is Double.MAX_VALUE, which leaves any earlier value
         * in place; locationLng below works the same way.
         */
        public Builder locationLat(double val) {
            if(val != Double.MAX_VALUE)
                locationLat = String.valueOf(val);

            return this;
        }

        public Builder locationLng(double val) {
            if(val != Double.MAX_VALUE)
                locationLng = String.valueOf(val);

            return this;
        }

        public Builder locationPlaceId(String val) {
            locationPlaceId = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder note(String val) {
            note = val;
            return this;
        }

        public Builder startDate(String val) {
            startDate = val;
            return this;
        }

        public PostParametersCreateEventAllDay build() {
            return new PostParametersCreateEventAllDay(this);
        }
    }
}
