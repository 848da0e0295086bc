/*
 * Describes edits to a family member. Avatar, first name and last name are Gson fields, while the
 * member id, family id and an avatar-removed flag have both @Expose directions off. The Builder
 * takes values in any order, and build passes it to the public constructor, which copies each one
 * through a setter. The setters for file, names and id are private, so those values come only from
 * the Builder. idFamily and wasAvatarRemoved can still be changed after construction.
 */
package com.evveria.app.data.user.parameter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberParameters {

    public static final class Builder {

        private String file;
        private String lastName;
        private String firstName;
        private String id;
        private String idFamily;
        private boolean wasAvatarRemoved;

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder firstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder lastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder id(String id) {
            this.id = id;
            return this;
        }

        public Builder idFamily(String idFamily) {
            this.idFamily = idFamily;
            return this;
        }

        public Builder wasAvatarRemoved(boolean wasAvatarRemoved) {
            this.wasAvatarRemoved = wasAvatarRemoved;
            return this;
        }

        public MemberParameters build() {
            return new MemberParameters(this);
        }
    }

    /**
     * Stores the value given to Builder.file. setFile writes it and getFile reads it, so the file
     * value travels under the JSON key avatar.
     */
    @SerializedName("avatar")
    private String avatar;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("first_name")
    private String firstName;

    @Expose(deserialize = false, serialize = false)
    private String id;

    @Expose(deserialize = false, serialize = false)
    private String idFamily;

    @Expose(deserialize = false, serialize = false)
    private boolean wasAvatarRemoved;

    public MemberParameters(Builder builder) {
        setFile(builder.file);
        setId(builder.id);
        setLastName(builder.lastName);
        setFirstName(builder.firstName);
        setWasAvatarRemoved(builder.wasAvatarRemoved);
        setIdFamily(builder.idFamily);
    }

    /**
     * Returns the avatar field, which is where the Builder's file value is stored.
     */
    public String getFile() {
        return avatar;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public String getIdFamily() {
        return idFamily;
    }

    public String getLastName() {
        return lastName;
    }

    public boolean isWasAvatarRemoved() {
        return wasAvatarRemoved;
    }

    private void setFile(String file) {
        this.avatar = file;
    }

    private void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIdFamily(String idFamily) {
        this.idFamily = idFamily;
    }

    private void setId(String id) {
        this.id = id;
    }

    private void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setWasAvatarRemoved(boolean wasAvatarRemoved) {
        this.wasAvatarRemoved = wasAvatarRemoved;
    }
}
