/*
 * Collects a user's name, avatar and time zone for Gson to turn into JSON. The public Builder
 * gathers the values, and the constructor copies them through private setters. The builder's file
 * value ends up in the avatar field. The time zone is never taken from the builder; it is filled
 * from the device default.
 */
package com.evveria.app.data.user.parameter;

import java.util.TimeZone;

public class UserParameters {


    @com.google.gson.annotations.Expose(deserialize = false, serialize = false)
    private boolean wasAvatarRemoved;

    @com.google.gson.annotations.Expose(deserialize = false, serialize = false)
    private String id;

    /**
     * Set when the object is created to the JVM's default zone ID, for example "Europe/Paris". No
     * setter or getter touches it, so it is sent as-is under the key "timezone".
     */
    @com.google.gson.annotations.SerializedName("timezone")
    private String timezone= TimeZone.getDefault().getID();

    /**
     * Filled from Builder.file and returned by getFile(), so the builder's file value reaches the
     * JSON under the key "avatar".
     */
    @com.google.gson.annotations.SerializedName("avatar")
    private String avatar;

    public void setWasAvatarRemoved(boolean wasAvatarRemoved) {
        this.wasAvatarRemoved = wasAvatarRemoved;
    }

    public boolean isWasAvatarRemoved() {
        return wasAvatarRemoved;
    }

    /**
     * Copies every builder value through the private setters. Any value that was never set on the
     * builder stays null, or false for wasAvatarRemoved.
     */
    public UserParameters(Builder builder) {
        setFile(builder.file);
        setId(builder.id);
        setLastName(builder.lastName);
        setFirstName(builder.firstName);
        setWasAvatarRemoved(builder.wasAvatarRemoved);
    }

    public String getFile() {
        return avatar;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * Declared after the methods but written by Gson under "first_name" and "last_name" like the
     * fields above.
     */
    @com.google.gson.annotations.SerializedName("first_name")
    private String firstName;

    @com.google.gson.annotations.SerializedName("last_name")
    private String lastName;

    private void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    private void setId(String id) {
        this.id = id;
    }

    private void setLastName(String lastName) {
        this.lastName = lastName;
    }

    private void setFile(String avatar) {
        this.avatar = avatar;
    }

    /**
     * A fresh builder is needed per object, since build() reads its current fields each time it is
     * called.
     */
    public static final class Builder {
        private String file;
        private String firstName;
        private String id;
        private String lastName;

        private boolean wasAvatarRemoved;

        public Builder() {
        }

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder firstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder lastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder wasAvatarRemoved(boolean wasAvatarRemoved) {
            this.wasAvatarRemoved = wasAvatarRemoved;
            return this;
        }

        public UserParameters build() {
            return new UserParameters(this);
        }
    }
}
