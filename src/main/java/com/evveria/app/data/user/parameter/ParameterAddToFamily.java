/*
 * Collects the data for adding a person to a family. Last name, first name, email and mobile phone
 * are Gson fields with snake_case keys, while file and familyId have both @Expose directions off.
 * Values go into the Builder in any order, and build calls the public constructor, which copies
 * all six through setters. The setters for file and the two names are private, so those three are
 * fixed once built. Email, familyId and mobilePhone can still be replaced.
 */
package com.evveria.app.data.user.parameter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParameterAddToFamily {

    public static final class Builder {

        private String file;
        private String lastName;
        private String firstName;
        private String email;
        private String mobilePhone;
        private String familyId;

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

        public Builder email(String email) {
            this.email = email;
            return this;
        }

        public Builder mobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
            return this;
        }

        public Builder familyId(String familyId) {
            this.familyId = familyId;
            return this;
        }

        public ParameterAddToFamily build() {
            return new ParameterAddToFamily(this);
        }
    }

    @Expose(deserialize = false, serialize = false)
    private String file;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("email")
    private String email;

    @SerializedName("mobile_phone")
    private String mobilePhone;

    /**
     * Marked the same way as file, so under that Gson mode the family id is kept for getFamilyId
     * and is not among the serialized fields.
     */
    @Expose(deserialize = false, serialize = false)
    private String familyId;

    public ParameterAddToFamily(Builder builder) {
        setFile(builder.file);
        setLastName(builder.lastName);
        setFirstName(builder.firstName);
        setEmail(builder.email);
        setMobilePhone(builder.mobilePhone);
        setFamilyId(builder.familyId);
    }

    public String getEmail() {
        return email;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getFile() {
        return file;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    private void setFile(String file) {
        this.file = file;
    }

    private void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    private void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
