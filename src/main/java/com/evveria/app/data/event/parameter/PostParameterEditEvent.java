/*
 * Carries the fields of an event edit request, named for JSON through Gson's @SerializedName, and
 * lets the object move between Android components as a Parcelable. Callers fill a Builder with
 * chained setters and call build(), which hands the builder to the public constructor. That
 * constructor copies the values across and skips empty strings for dates, location and note, so
 * those fields stay null. writeToParcel and the Parcel constructor must write and read the same
 * fields in the same order, because a Parcel carries no field names.
 */
package com.evveria.app.data.event.parameter;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.evveria.app.data.event.model.File;
import com.evveria.app.ui.places.model.PlaceResult;

import java.util.List;

public class PostParameterEditEvent implements Parcelable {
    /**
     * Required by the Parcelable contract: the platform uses it to rebuild instances from a Parcel
     * and to allocate typed arrays of the requested size.
     */
    public static final Creator<PostParameterEditEvent> CREATOR = new Creator<PostParameterEditEvent>() {
        @Override
        public PostParameterEditEvent createFromParcel(Parcel in) {
            return new PostParameterEditEvent(in);
        }

        @Override
        public PostParameterEditEvent[] newArray(int size) {
            return new PostParameterEditEvent[size];
        }
    };
    @SerializedName("all_day")
    private boolean isAllDay = false;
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
    @SerializedName(value = "group_id")
    private String groupId;
    @Expose(serialize = false, deserialize = false)
    private String id;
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
    @SerializedName(value = "news_view_time")
    private String newsViewTime;
    @SerializedName("note")
    private String note;
    /**
     * The initializer is always replaced. The builder constructor copies whatever the builder
     * holds, which is null if recurrenceRule(...) was never called, and the Parcel constructor
     * reads the stored value.
     */
    @Expose
    @SerializedName(value = "recurrence_rule")
    private String recurrenceRule = "";
    @Expose
    @SerializedName(value = "has_rsvp")
    private boolean isHasRsvp;
    @SerializedName("users")
    private List<String> users;
    @Expose(serialize = false, deserialize = false)
    private String seria;
    /**
     * Set only through setFilesDeleted: neither constructor nor the Parcel touches it, so it is
     * null until a caller assigns it.
     */
    @Expose(serialize = false, deserialize = false)
    List<File> filesDeleted;
    @Expose(serialize = false, deserialize = false)
    List<String> files;
    @SerializedName("allow_edit")
    private boolean isAllowEdit;
    @SerializedName("reminder")
    private int reminder;
    /**
     * No builder method sets this, so it starts false and changes only through setRemoveRule;
     * unlike seria, it does travel through the Parcel.
     */
    @Expose(serialize = false, deserialize = false)
    boolean isRemoveRule;
    @SerializedName("update_future")
    private boolean isUpdateFuture;

    /**
     * Reads fields in exactly the order writeToParcel writes them, from name and id, through the
     * four date strings and the all-day byte, down to isUpdateFuture. Each boolean comes back from
     * one byte, and any non-zero value means true. Reordering or adding a field on one side
     * without the other shifts every later read onto the wrong data.
     */
    protected PostParameterEditEvent(Parcel in) {
        name = in.readString();
        id = in.readString();
        dateStart = in.readString();
        dateEnd = in.readString();
        dateTimeStart = in.readString();
        dateTimeEnd = in.readString();
        isAllDay = in.readByte() != 0;
        groupId = in.readString();
        note = in.readString();
        location = in.readString();
        locationLat = in.readString();
        locationLng = in.readString();
        locationPlaceId = in.readString();
        isHasRsvp = in.readByte() != 0;
        newsViewTime = in.readString();
        // createStringArrayList returns null when a null list was written, so users and files can
        // come back null.
        users = in.createStringArrayList();
        recurrenceRule = in.readString();
        emoji = in.readString();
        isRemoveRule = in.readByte() != 0;
        files = in.createStringArrayList();
        isAllowEdit = in.readByte() != 0;
        reminder = in.readInt();
        isUpdateFuture = in.readByte() != 0;
    }

    /**
     * Copies builder state into the new instance. Dates, location parts and note pass through
     * TextUtils.isEmpty first, so a null or zero-length value leaves the field null instead of
     * storing an empty string. Name, emoji, the ids and the other strings are copied as they are,
     * empty or not. The lists are taken by reference, so later changes to a list passed to the
     * builder show up here too.
     */
    public PostParameterEditEvent(Builder builder) {

        setName(Builder.getName(builder));
        setEmoji(Builder.getEmoji(builder));
        if (!TextUtils.isEmpty(Builder.getDateEnd(builder))) {
            setDateEnd(Builder.getDateEnd(builder));
        }
        if (!TextUtils.isEmpty(Builder.getDateStart(builder))) {
            setDateStart(Builder.getDateStart(builder));
        }
        if (!TextUtils.isEmpty(Builder.getDateTimeEnd(builder))) {
            setDateTimeEnd(Builder.getDateTimeEnd(builder));
        }
        if (!TextUtils.isEmpty(Builder.getDateTimeStart(builder))) {
            setDateTimeStart(Builder.getDateTimeStart(builder));
        }
        setGroupId(Builder.getGroupId(builder));
        setId(Builder.getId(builder));
        setHasRsvp(Builder.getHasRsvp(builder));
        setSeria(Builder.getSeria(builder));
        setUpdateFuture(Builder.getUpdateFuture(builder));

        setAllDay(Builder.getAllDay(builder));
        setAllowEdit(Builder.getAllowEdit(builder));
        if (!TextUtils.isEmpty(Builder.getLocation(builder))) {
            setLocation(Builder.getLocation(builder));
        }
        if (!TextUtils.isEmpty(Builder.getLocationLat(builder))) {
            setLocationLat(Builder.getLocationLat(builder));
        }
        if (!TextUtils.isEmpty(Builder.getLocationLng(builder))) {
            setLocationLng(Builder.getLocationLng(builder));
        }
        if (!TextUtils.isEmpty(Builder.getLocationPlaceId(builder))) {
            setLocationPlaceId(Builder.getLocationPlaceId(builder));
        }
        if (!TextUtils.isEmpty(Builder.getNote(builder))) {
            setNote(Builder.getNote(builder));
        }
        // Runs unconditionally and replaces the field's initial value even when the builder never
        // received a rule.
        setRecurrenceRule(Builder.getRecurrenceRule(builder));
        setNewsViewTime(Builder.getNewsViewTime(builder));
        users = Builder.getUsers(builder);
        files = Builder.getFiles(builder);
        reminder = Builder.getReminder(builder);
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(id);
        dest.writeString(dateStart);
        dest.writeString(dateEnd);
        dest.writeString(dateTimeStart);
        dest.writeString(dateTimeEnd);
        dest.writeByte((byte) (isAllDay ? 1 : 0));
        dest.writeString(groupId);
        dest.writeString(note);
        dest.writeString(location);
        dest.writeString(locationLat);
        dest.writeString(locationLng);
        dest.writeString(locationPlaceId);
        dest.writeByte((byte) (isHasRsvp ? 1 : 0));
        dest.writeString(newsViewTime);
        dest.writeStringList(users);
        dest.writeString(recurrenceRule);
        dest.writeString(emoji);
        dest.writeByte((byte) (isRemoveRule ? 1 : 0));
        dest.writeStringList(files);
        dest.writeByte((byte) (isAllowEdit ? 1 : 0));
        dest.writeInt(reminder);
        dest.writeByte((byte) (isUpdateFuture ? 1 : 0));
    }

    public boolean getAllDay() {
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

    public String getEmoji() {
        return emoji;
    }

    public List<String> getFiles() {
        return files;
    }

    public List<File> getFilesDeleted() {
        return filesDeleted;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getId() {
        return id;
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

    public String getNewsViewTime() {
        return newsViewTime;
    }

    public String getNote() {
        return note;
    }

    public String getRecurrenceRule() {
        return recurrenceRule;
    }

    public String getSeria() {
        return seria;
    }

    public List<String> getUsers() {
        return users;
    }

    public boolean isAllDay() {
        return isAllDay;
    }

    public boolean isAllowEdit() {
        return isAllowEdit;
    }

    public boolean isHasRsvp() {
        return isHasRsvp;
    }

    public boolean isRemoveRule() {
        return isRemoveRule;
    }

    public boolean isUpdateFuture() {
        return isUpdateFuture;
    }

    public void setAllDay(boolean allDay) {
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

    public void setFilesDeleted(List<File> filesDeleted) {
        this.filesDeleted = filesDeleted;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setNewsViewTime(String newsViewTime) {
        this.newsViewTime = newsViewTime;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRecurrenceRule(String recurrenceRule) {
        this.recurrenceRule = recurrenceRule;
    }

    public void setRemoveRule(boolean removeRule) {
        isRemoveRule = removeRule;
    }

    /**
     * Private, unlike the other setters, so isHasRsvp gets its value only from the builder
     * constructor or from a Parcel.
     */
    private void setHasRsvp(boolean hasRsvp) {
        isHasRsvp = hasRsvp;
    }

    public void setSeria(String seria) {
        this.seria = seria;
    }

    public void setUpdateFuture(boolean updateFuture) {
        isUpdateFuture = updateFuture;
    }

    /**
     * Mutable collector for the outer constructor. Every setter returns this for chaining, and
     * later calls overwrite earlier ones, including values stored by place(). It does no
     * validation, and no setter has to be called before build().
     */
    public static final class Builder {
        private String dateEnd;
        private String dateStart;
        private String dateTimeEnd;
        private String dateTimeStart;
        private String emoji;
        private String groupId;
        private String id;
        private boolean isAllDay;
        private String location;
        private String locationLat;
        private String locationLng;
        private String locationPlaceId;
        private String name;
        private String newsViewTime;
        private String note;
        private String recurrenceRule;
        private String seria;
        private List<String> users;
        private List<String> files;
        private boolean isAllowEdit;
        private int reminder;
        private boolean isUpdateFuture;
        private boolean isHasRsvp;

        /**
         * Package-private static readers that the outer constructor uses to pull out each value;
         * they return the raw field with no defaults applied.
         */
        static String getDateEnd(Builder builder) {
            return builder.dateEnd;
        }

        static String getDateStart(Builder builder) {
            return builder.dateStart;
        }

        static String getDateTimeEnd(Builder builder) {
            return builder.dateTimeEnd;
        }

        static String getDateTimeStart(Builder builder) {
            return builder.dateTimeStart;
        }

        static String getEmoji(Builder builder) {
            return builder.emoji;
        }

        static List getFiles(Builder builder) {
            return builder.files;
        }

        static String getGroupId(Builder builder) {
            return builder.groupId;
        }

        static String getId(Builder builder) {
            return builder.id;
        }

        static boolean getAllDay(Builder builder) {
            return builder.isAllDay;
        }

        static boolean getAllowEdit(Builder builder) {
            return builder.isAllowEdit;
        }

        static boolean getHasRsvp(Builder builder) {
            return builder.isHasRsvp;
        }

        static boolean getUpdateFuture(Builder builder) {
            return builder.isUpdateFuture;
        }

        static String getLocation(Builder builder) {
            return builder.location;
        }

        static String getLocationLat(Builder builder) {
            return builder.locationLat;
        }

        static String getLocationLng(Builder builder) {
            return builder.locationLng;
        }

        static String getLocationPlaceId(Builder builder) {
            return builder.locationPlaceId;
        }

        static String getName(Builder builder) {
            return builder.name;
        }

        static String getNewsViewTime(Builder builder) {
            return builder.newsViewTime;
        }

        static String getNote(Builder builder) {
            return builder.note;
        }

        static String getRecurrenceRule(Builder builder) {
            return builder.recurrenceRule;
        }

        static int getReminder(Builder builder) {
            return builder.reminder;
        }

        static String getSeria(Builder builder) {
            return builder.seria;
        }

        static List getUsers(Builder builder) {
            return builder.users;
        }

        /**
         * Each call creates a new instance from the current builder state, so one builder can
         * produce several objects, and they all share the same users and files list references.
         */
        public PostParameterEditEvent build() {
            return new PostParameterEditEvent(this);
        }

        public Builder dateEnd(String dateEnd) {
            this.dateEnd = dateEnd;
            return this;
        }

        public Builder dateStart(String dateStart) {
            this.dateStart = dateStart;
            return this;
        }

        public Builder dateTimeEnd(String dateTimeEnd) {
            this.dateTimeEnd = dateTimeEnd;
            return this;
        }

        public Builder dateTimeStart(String dateTimeStart) {
            this.dateTimeStart = dateTimeStart;
            return this;
        }

        public Builder emoji(String emoji) {
            this.emoji = emoji;
            return this;
        }

        public Builder files(List<String> files) {
            this.files = files;
            return this;
        }

        public Builder groupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        /**
         * Takes a boxed Boolean and unboxes it on assignment, so passing null throws
         * NullPointerException; isAllowEdit and isHasRsvp behave the same way.
         */
        public Builder isAllDay(Boolean allDay) {
            isAllDay = allDay;
            return this;
        }

        public Builder isAllowEdit(Boolean isAllowEdit) {
            this.isAllowEdit = isAllowEdit;
            return this;
        }

        public Builder isHasRsvp(Boolean isHasRsvp) {
            this.isHasRsvp = isHasRsvp;
            return this;
        }

        public Builder isUpdateFuture(boolean updateFuture) {
            isUpdateFuture = updateFuture;
            return this;
        }

        public Builder location(String location) {
            this.location = location;
            return this;
        }

        /**
         * Double.MAX_VALUE means no coordinate: it leaves the field unchanged, either null or
         * whatever place() stored. Any other value is turned into text with String.valueOf, so
         * 48.8566 becomes "48.8566" and 0.00001 becomes "1.0E-5".
         */
        public Builder locationLat(double locationLat) {
            if (locationLat != Double.MAX_VALUE) {
                this.locationLat = String.valueOf(locationLat);
            }

            return this;
        }

        public Builder locationLng(double locationLng) {
            if (locationLng != Double.MAX_VALUE) {
                this.locationLng = String.valueOf(locationLng);
            }

            return this;
        }

        public Builder locationPlaceId(String locationPlaceId) {
            this.locationPlaceId = locationPlaceId;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder newsViewTime(String newsViewTime) {
            this.newsViewTime = newsViewTime;
            return this;
        }

        public Builder note(String note) {
            this.note = note;
            return this;
        }

        /**
         * A null place changes nothing. Otherwise the address goes to location and the place's
         * name goes to locationPlaceId, and both are overwritten even when they are null.
         * Coordinates are taken only when they are not Double.MAX_VALUE, so a missing coordinate
         * keeps whatever locationLat or locationLng already held. Because the outer constructor
         * drops empty strings, a null or empty address still ends up as a null location.
         */
        public Builder place(PlaceResult place) {
            if (place != null) {
                location = place.getAddress();
                locationPlaceId = place.getName();
                if (place.getLongitude() != Double.MAX_VALUE) {
                    locationLng = String.valueOf(place.getLongitude());
                }
                if (place.getLatitude() != Double.MAX_VALUE) {
                    locationLat = String.valueOf(place.getLatitude());
                }
            }
            return this;
        }

        public Builder recurrenceRule(String recurrenceRule) {
            this.recurrenceRule = recurrenceRule;
            return this;
        }

        /**
         * Stored as given with no range check; 0 is both the default and the value sent when no
         * reminder is set.
         */
        public Builder reminder(int reminder) {
            this.reminder = reminder;
            return this;
        }

        public Builder seria(String seria) {
            this.seria = seria;
            return this;
        }

        public Builder users(List<String> users) {
            this.users = users;
            return this;
        }
    }
}
