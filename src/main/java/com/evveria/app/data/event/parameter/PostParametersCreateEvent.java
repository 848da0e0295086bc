/*
 * Builds the JSON body for creating an event. A caller chains values into Builder, and build()
 * hands the builder to the constructor. The constructor copies those values into fields whose
 * @SerializedName values give the Gson keys. Text fields for dates, location, note, emoji and
 * recurrence rule are copied only when non-empty, so an empty string leaves the field null instead
 * of sending an empty value. Coordinates arrive as doubles or from a PlaceResult and are stored as
 * strings, with Double.MAX_VALUE treated as absent. The users list can also be read as one
 * bracketed, comma-joined string through getUsersField.
 */
package com.evveria.app.data.event.parameter;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evveria.app.ui.places.model.PlaceResult;

import java.util.List;

public class PostParametersCreateEvent {

    /**
     * Boxed so it can stay null when the builder never set it; the constructor copies it
     * unchanged, null included.
     */
    @SerializedName("all_day")
    private Boolean isAllDay;

    @SerializedName("allow_edit")
    private boolean isAllowEdit;

    @SerializedName("date_end")
    private String dateEnd;

    @SerializedName("date_start")
    private String dateStart;

    @SerializedName("datetime_end")
    private String dateTimeEnd;

    @SerializedName("datetime_start")
    private String dateTimeStart;

    @SerializedName("emoji")
    private String emoji;

    @Expose(deserialize = false, serialize = false)
    List<String> files;

    @SerializedName("group_id")
    private String groupId;

    /**
     * Primitive, but the builder holds a Boolean; an unset isHasRsvp is taken as false.
     */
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

    @SerializedName("recurrence_rule")
    @Expose
    private String recurrenceRule;

    /**
     * Stays 0 when the builder's reminder method was never called.
     */
    @SerializedName("reminder")
    private int reminder;

    @SerializedName("users")
    private List<String> users;

    /**
     * Name, group id, all-day flag, allow-edit flag, reminder, files and users are taken as they
     * are, null included. Every other string is assigned only when TextUtils.isEmpty is false, so
     * both "" and null leave that field null.
     */
    public PostParametersCreateEvent(Builder builder) {
        this.setName(builder.name);
        if(!TextUtils.isEmpty(builder.dateEnd))
            this.setDateEnd(builder.dateEnd);

        if(!TextUtils.isEmpty(builder.dateStart))
            this.setDateStart(builder.dateStart);

        if(!TextUtils.isEmpty(builder.dateTimeEnd))
            this.setDateTimeEnd(builder.dateTimeEnd);

        if(!TextUtils.isEmpty(builder.dateTimeStart))
            this.setDateTimeStart(builder.dateTimeStart);

        this.setGroupId(builder.groupId);
        this.setHasRsvp(Boolean.TRUE.equals(builder.isHasRsvp));
        this.setAllDay(builder.isAllDay);
        this.setAllowEdit(builder.isAllowEdit);
        this.setReminder(builder.reminder);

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

        if(!TextUtils.isEmpty(builder.emoji))
            this.setEmoji(builder.emoji);

        if(!TextUtils.isEmpty(builder.recurrenceRule))
            this.setRecurrenceRule(builder.recurrenceRule);

        // Both lists are stored by reference, so later changes to the caller's list show up in
        // this object.
        this.setFiles(builder.files);

        this.setUsers(builder.users);
    }


    public Boolean getAllDay() {
        return isAllDay;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getDateTimeEnd() {
        return dateTimeEnd;
    }

    public String getDateTimeStart() {
        return dateTimeStart;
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

    public String getRecurrenceRule() {
        return recurrenceRule;
    }

    public int getReminder() {
        return reminder;
    }

    public List<String> getUsers() {
        return users;
    }

    /**
     * Joins the user ids with commas inside brackets, with no quotes or spaces; for example "12"
     * and "7" give "[12,7]". A null or empty list gives null rather than "[]".
     */
    public String getUsersField() {
        if (this.users != null && users.size() > 0)
            return "[" + TextUtils.join(",", this.users) + "]";

        return null;
    }

    public boolean isAllowEdit() {
        return isAllowEdit;
    }

    public boolean isHasRsvp() {
        return isHasRsvp;
    }

    public void setAllDay(Boolean allDay) {
        isAllDay = allDay;
    }

    public void setAllowEdit(boolean allowEdit) {
        isAllowEdit = allowEdit;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public void setDateTimeEnd(String dateTimeEnd) {
        this.dateTimeEnd = dateTimeEnd;
    }

    public void setDateTimeStart(String dateTimeStart) {
        this.dateTimeStart = dateTimeStart;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Private, so the RSVP flag can only come in through the builder.
     */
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

    public void setRecurrenceRule(String recurrenceRule) {
        this.recurrenceRule = recurrenceRule;
    }

    public void setReminder(int reminder) {
        this.reminder = reminder;
    }

    public void setUsers(List<String> users) {
        this.users = users;
    }

    /**
     * Collects values in any order and checks nothing until build(). Each build() makes a new
     * object from the builder's current state, so one builder can produce several objects.
     */
    public static final class Builder {
        private Boolean isAllDay;
        private boolean isAllowEdit;
        private String dateEnd;
        private String dateStart;
        private String dateTimeEnd;
        private String dateTimeStart;
        private String emoji;
        private List<String> files;
        private String groupId;
        private Boolean isHasRsvp;
        private String isUserSubscribed;
        private String location;
        private String locationLat;
        private String locationLng;
        private String locationPlaceId;
        private String name;
        private String note;
        private String recurrenceRule;
        private int reminder;
        private List<String> users;

        public Builder() {
        }


        public Builder dateEnd(String val) {
            dateEnd = val;
            return this;
        }

        public Builder dateStart(String val) {
            dateStart = val;
            return this;
        }

        public Builder dateTimeEnd(String val) {
            dateTimeEnd = val;
            return this;
        }

        public Builder dateTimeStart(String val) {
            dateTimeStart = val;
            return this;
        }

        public Builder emoji(String val) {
            emoji = val;
            return this;
        }

        public Builder files(List<String> val) {
            files = val;
            return this;
        }

        /**
         * Let callers read back the group id and recurrence rule already set, before calling
         * build().
         */
        public String getGroupId() {
            return groupId;
        }

        public String getRecurrenceRule() {
            return recurrenceRule;
        }

        public Builder groupId(String val) {
            groupId = val;
            return this;
        }

        public Builder isAllDay(Boolean val) {
            isAllDay = val;
            return this;
        }

        /**
         * Takes a Boolean but stores it in a primitive field, so val must not be null: unboxing
         * null throws NullPointerException.
         */
        public Builder isAllowEdit(Boolean val) {
            isAllowEdit = val;
            return this;
        }

        /**
         * Kept boxed here; the constructor turns null into false.
         */
        public Builder isHasRsvp(Boolean val) {
            isHasRsvp = val;
            return this;
        }

        /**
         * Fills address, both coordinates and place id from one PlaceResult, so val must not be
         * null. A coordinate equal to the sentinel leaves any earlier value of that coordinate in
         * place. For example, a longitude set to "2.35" earlier survives a PlaceResult whose
         * longitude is Double.MAX_VALUE.
         */
        public Builder location(PlaceResult val) {
            location = val.getAddress();

            // Double.MAX_VALUE marks a coordinate that is not set
            if(val.getLongitude() != Double.MAX_VALUE)
                locationLng = String.valueOf(val.getLongitude());

            if(val.getLatitude() != Double.MAX_VALUE)
                locationLat = String.valueOf(val.getLatitude());

            locationPlaceId = val.getName();

            return this;
        }

        /**
         * Overwrites only the address; coordinates and place id set earlier, for example by the
         * PlaceResult overload, stay as they were.
         */
        public Builder location(String val) {
            location = val;
            return this;
        }

        /**
         * Stores the coordinate as its decimal string, so 48.8566 becomes "48.8566". The sentinel
         * is ignored rather than clearing a previous value; locationLng below follows the same
         * rule.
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

        public Builder recurrenceRule(String val) {
            recurrenceRule = val;
            return this;
        }

        public Builder reminder(int val) {
            reminder = val;
            return this;
        }

        public Builder users(List<String> val) {
            users = val;
            return this;
        }

        /**
         * Runs the constructor's copy rules on the current builder state.
         */
        public PostParametersCreateEvent build() {
            return new PostParametersCreateEvent(this);
        }
    }
}
