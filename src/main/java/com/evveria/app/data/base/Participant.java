/*
 * Holds a participant that Gson reads from and writes to JSON, plus fields that stay local.
 * contactId and uri carry @Expose with serialize and deserialize both false, so a Gson that
 * honours that annotation never reads or writes them. contactType has no @Expose, so it is skipped
 * only when Gson is built to require the annotation. Unlike Author, this class is a plain object,
 * not a Realm one.
 */
package com.evveria.app.data.base;

import android.text.TextUtils;

import com.evveria.app.data.user.model.ContactType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Participant {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("last_name")
    private String lastName;

    @Expose
    @SerializedName("avatar")
    private String avatar;

    /**
     * The empty default holds only when the JSON leaves the key out; an explicit JSON null
     * replaces it with null.
     */
    @Expose
    @SerializedName("mobile_phone")
    private String mobilePhone = "";

    @Expose(serialize = false, deserialize = false)
    private String contactId;

    @Expose(serialize = false, deserialize = false)
    private String uri;

    /**
     * Starts as NONE until a caller sets a contact type.
     */
    private ContactType contactType = ContactType.NONE;

    public String getAvatar() {
        return avatar;
    }

    public String getContactId() {
        return contactId;
    }

    public ContactType getContactType() {
        return contactType;
    }

    /**
     * With an empty or null last name the first name is returned alone, so "Ann" gives "Ann", not
     * "Ann null". A null first name with a last name "Lee" gives "null Lee".
     */
    public String getDisplayName() {
        if (!TextUtils.isEmpty(lastName))
            return firstName + " " + lastName;
        else {
            return firstName;
        }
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

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getUri() {
        return uri;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setContactType(ContactType contactType) {
        this.contactType = contactType;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

}
