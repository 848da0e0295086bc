/*
 * Holds the values for updating a group. A Builder collects an optional file reference, name,
 * city, description, coordinates, place id, access-control strings, visibility and the group id.
 * build() copies all of them through the setters into a new, still-mutable instance. Gson
 * @SerializedName sets the JSON key of every field except the delete-file flag. Coordinates come
 * into the Builder as doubles and are stored as strings.
 */
package com.evveria.app.data.group.parameter;

import com.google.gson.annotations.SerializedName;

public class PostParametersUpdateGroup
{

    @SerializedName("file")
    private String file;

    @SerializedName("city")
    private String city;

    @SerializedName("name")
    private String name;

    private boolean isDeleleFile;

    @SerializedName("location_lat")
    private String locationLat;

    @SerializedName("location_lng")
    private String locationLng;

    @SerializedName("location_place_id")
    private String locationPlaceId;

    @SerializedName("acl_edit_events")
    private String aclEditEvents;

    @SerializedName("acl_edit_group_info")
    private String aclEditGroupInfo;

    /**
     * The Java name and the wire key differ: description goes out under the key note.
     */
    @SerializedName("note")
    private String description;

    /**
     * Visibility is held as a String, not a boolean, so the exact text passed to the Builder is
     * what gets sent.
     */
    @SerializedName("is_public")
    private String isPublic;

    @SerializedName("id")
    private String id;

    /**
     * Each setter only assigns its field, so the order of these calls does not matter. A null from
     * the Builder stays null. Gson omits null fields when serializeNulls is off, which is its
     * default.
     */
    public PostParametersUpdateGroup(Builder builder)
    {
        setFile(builder.file);
        setCity(builder.city);
        setName(builder.name);
        setDeleleFile(builder.isDeleleFile);
        setLocationLat(builder.locationLat);
        setLocationLng(builder.locationLng);
        setLocationPlaceId(builder.locationPlaceId);
        setDescription(builder.description);
        setId(builder.id);
        setAclEditEvents(builder.aclEditEvents);
        setAclEditGroupInfo(builder.aclEditGroupInfo);
        setIsPublic(builder.isPublic);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isDeleleFile() {
        return isDeleleFile;
    }

    public void setDeleleFile(boolean deleleFile) {
        isDeleleFile = deleleFile;
    }

    public String getLocationLat() {
        return locationLat;
    }

    public void setLocationLat(String locationLat) {
        this.locationLat = locationLat;
    }

    public String getLocationLng() {
        return locationLng;
    }

    public void setLocationLng(String locationLng) {
        this.locationLng = locationLng;
    }

    public String getLocationPlaceId() {
        return locationPlaceId;
    }

    public void setLocationPlaceId(String locationPlaceId) {
        this.locationPlaceId = locationPlaceId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAclEditEvents() {
        return aclEditEvents;
    }

    public void setAclEditEvents(String aclEditEvents) {
        this.aclEditEvents = aclEditEvents;
    }

    public String getAclEditGroupInfo() {
        return aclEditGroupInfo;
    }

    public void setAclEditGroupInfo(String aclEditGroupInfo) {
        this.aclEditGroupInfo = aclEditGroupInfo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    /**
     * Builder fields mirror the outer class one for one. Only the coordinate setters transform
     * their input. Every other setter stores the value exactly as given.
     */
    public static final class Builder
    {

        private String file;
        private String city;
        private String name;
        private boolean isDeleleFile;
        private String locationLat;
        private String locationLng;
        private String locationPlaceId;
        private String aclEditEvents;
        private String aclEditGroupInfo;
        private String description;
        private String isPublic;
        private String id;

        public Builder() {
        }

        public Builder file(String val) {
            file = val;
            return this;
        }

        public Builder city(String val) {
            city = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder isDeleleFile(boolean val) {
            isDeleleFile = val;
            return this;
        }

        // Double.MAX_VALUE marks an unset coordinate
        public Builder locationLat(double val) {
            // A real coordinate is turned into text with String.valueOf, for example 52.52 becomes
            // "52.52". Double.toString uses scientific notation for magnitudes below 10^-3, so
            // 0.0001 becomes "1.0E-4". Passing the sentinel leaves the field unchanged: null if it
            // was never set, or an earlier value if one was set.
            if (val != Double.MAX_VALUE)
                locationLat = String.valueOf(val);
            return this;
        }

        /**
         * Works the same way as locationLat, with the same Double.MAX_VALUE sentinel and
         * String.valueOf conversion.
         */
        public Builder locationLng(double val) {
            if (val != Double.MAX_VALUE)
                locationLng = String.valueOf(val);
            return this;
        }

        public Builder locationPlaceId(String val) {
            locationPlaceId = val;
            return this;
        }

        public Builder aclEditEvents(String val) {
            aclEditEvents = val;
            return this;
        }

        public Builder aclEditGroupInfo(String val) {
            aclEditGroupInfo = val;
            return this;
        }

        public Builder description(String val) {
            description = val;
            return this;
        }

        public Builder isPublic(String val) {
            isPublic = val;
            return this;
        }

        public Builder id(String val) {
            id = val;
            return this;
        }

        public PostParametersUpdateGroup build() {
            return new PostParametersUpdateGroup(this);
        }
    }
}
