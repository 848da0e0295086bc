/*
 * Assembles the JSON body for creating a group from a Builder. File, city, name and the user list
 * are copied as given, while coordinates, place id, note and the public flag are copied only when
 * they are non-empty strings, otherwise staying null. Coordinates arrive as doubles and the public
 * flag as a boolean, and the Builder turns them into strings before the constructor sees them.
 */
package com.evveria.app.data.group.parameter;

import android.text.TextUtils;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PostParameterCreateGroup {
    @SerializedName("city")
    private String city;
    @SerializedName("users")
    private ArrayList<String> users;
    @SerializedName("note")
    private String note;
    @SerializedName("name")
    private String name;
    @SerializedName("location_place_id")
    private String locationPlaceId;
    @SerializedName("location_lng")
    private String locationLng;
    @SerializedName("location_lat")
    private String locationLat;
    @SerializedName("file")
    private String file;
    /**
     * Holds "true" or "false" as text, produced by Builder.isPublic, or null if that was never
     * called.
     */
    @SerializedName("is_public")
    private String isPublic;

    /**
     * Copies the values in setter order; there is no check here that name or city is present, so a
     * missing value stays null.
     */
    public PostParameterCreateGroup(Builder builder) {
        setFile(builder.file);
        setCity(builder.city);
        setName(builder.name);
        setUsers(builder.users);
        // TextUtils.isEmpty covers both null and empty, so an empty note or place id leaves the
        // field null rather than empty, and Gson's default settings do not write null fields.
        if (!TextUtils.isEmpty(builder.locationLat))
            setLocationLat(builder.locationLat);
        if (!TextUtils.isEmpty(builder.locationLng))
            setLocationLng(builder.locationLng);
        if (!TextUtils.isEmpty(builder.locationPlaceId))
            setLocationPlaceId(builder.locationPlaceId);
        if (!TextUtils.isEmpty(builder.note))
            setNote(builder.note);
        if (!TextUtils.isEmpty(builder.isPublic))
            setIsPublic(builder.isPublic);
    }

    public String getCity() {
        return city;
    }

    public String getFile() {
        return file;
    }

    public String getIsPublic() {
        return isPublic;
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

    public ArrayList<String> getUsers() {
        return users;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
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

    public void setUsers(ArrayList<String> users) {
        this.users = users;
    }

    public static final class Builder {
        private String city;
        private String file;
        private String note;
        private String isPublic;
        private String locationLng;
        private String locationLat;
        private String name;
        private String locationPlaceId;
        private ArrayList<String> users;

        public Builder() {
        }

        public PostParameterCreateGroup.Builder city(String val) {
            city = val;
            return this;
        }

        public PostParameterCreateGroup.Builder file(String val) {
            file = val;
            return this;
        }


        /**
         * String.valueOf turns the flag into "true" or "false", which is never empty, so calling
         * this with either value makes the constructor set isPublic.
         */
        public PostParameterCreateGroup.Builder isPublic(boolean val) {
            isPublic = String.valueOf(val);
            return this;
        }

        /**
         * A value of Double.MAX_VALUE is ignored and leaves locationLat null, so the constructor
         * skips it; any other value, for example 48.85, is stored as "48.85".
         */
        public PostParameterCreateGroup.Builder locationLat(double val) {
            if (val != Double.MAX_VALUE)
                locationLat = String.valueOf(val);
            return this;
        }

        /**
         * Applies the same Double.MAX_VALUE check as locationLat, here for the longitude.
         */
        public PostParameterCreateGroup.Builder locationLng(double val) {
            if (val != Double.MAX_VALUE)
                locationLng = String.valueOf(val);
            return this;
        }

        public PostParameterCreateGroup.Builder locationPlaceId(String val) {
            locationPlaceId = val;
            return this;
        }

        public PostParameterCreateGroup.Builder name(String val) {
            name = val;
            return this;
        }

        public PostParameterCreateGroup.Builder note(String val) {
            note = val;
            return this;
        }

        public PostParameterCreateGroup build() {
            return new PostParameterCreateGroup(this);
        }

        /**
         * Stores the caller's list itself, so later changes to that list are seen by the built
         * object.
         */
        public PostParameterCreateGroup.Builder users(ArrayList<String> val) {
            users = val;
            return this;
        }
    }
}
