/*
 * Holds one contact from any of the sources listed in ContactType: name, email, phones, avatar
 * references and family link. It can be sent between Android components as a Parcel. writeToParcel
 * and the Parcel constructor must read and write the fields in the same order. The copy
 * constructor and normalizeName work together: when a contact has only a single full-name string,
 * it is split into a first and a last name.
 */
package com.evveria.app.data.user.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.google.common.collect.Collections2;

import java.util.ArrayList;
import java.util.List;

public class ContactParticipant implements Parcelable {

    private String firstName;
    private String lastName;
    private String email;
    /**
     * Stays null until addPhone or setPhones runs, so readers of getPhones must handle null.
     */
    private ArrayList<String> phones;
    private String contactId;
    private String avatarUri;
    public String avatarUrl;
    private String familyId;
    private ContactType contactType;

    /**
     * Android uses this creator to rebuild instances from a Parcel, through the protected Parcel
     * constructor.
     */
    public static final Creator<ContactParticipant> CREATOR = new Creator<ContactParticipant>() {
        @Override
        public ContactParticipant createFromParcel(Parcel in) {
            return new ContactParticipant(in);
        }

        @Override
        public ContactParticipant[] newArray(int size) {
            return new ContactParticipant[size];
        }
    };

    public ContactParticipant() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: firstName, lastName, phones,
     * contactId, email, avatarUri, avatarUrl, familyId, contactType. Reordering either side makes
     * fields come back swapped.
     */
    protected ContactParticipant(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        phones = in.createStringArrayList();
        contactId = in.readString();
        email = in.readString();
        avatarUri = in.readString();
        avatarUrl = in.readString();
        familyId = in.readString();
        int tmpContactType = in.readInt();
        // The contact type travels as its enum ordinal, not its code, so -1 stands for null, and
        // reordering the ContactType constants changes which type a stored ordinal decodes to.
        contactType = tmpContactType == -1 ? null : ContactType.values()[tmpContactType];
    }


    /**
     * Copies every field except phones, so the copy starts with null phones. It then runs
     * normalizeName, which splits a full name stored only in firstName.
     */
    public ContactParticipant(ContactParticipant c) {
        setContactId(c.getContactId());
        setAvatarUri(c.getAvatarUri());
        setAvatarUrl(c.getAvatarUrl());
        setContactType(c.getContactType());
        setEmail(c.getEmail());

        setFirstName(c.getFirstName());
        setFamilyId(c.getFamilyId());
        setLastName(c.getLastName());
        normalizeName(this.getFirstName(),this.getLastName());
    }

    /**
     * Creates the list on first use, so contacts that never get a phone keep phones as null.
     */
    public void addPhone(String phone){
        if (phones==null){
            phones = new ArrayList<>();
        }
        phones.add(phone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeStringList(phones);
        dest.writeString(this.contactId);
        dest.writeString(email);
        dest.writeString(avatarUri);
        dest.writeString(avatarUrl);
        dest.writeString(familyId);
        // Writes the ordinal, or -1 for null, to match the decoding in the Parcel constructor.
        dest.writeInt(contactType == null ? -1 : contactType.ordinal());
    }

    public String getAvatarUri() {
        return avatarUri;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getContactId() {
        return contactId;
    }

    public ContactType getContactType() {
        return contactType;
    }

    /**
     * Adds the last name only when it is non-empty. For example, "Ann" and "Lee" give "Ann Lee",
     * while "Ann" and "" give "Ann".
     */
    public String getDisplayName() {
        String name = firstName;
        if (!TextUtils.isEmpty(lastName)){
                name = firstName + " " + lastName;
        }
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return contactId;
    }

    public String getLastName() {
        return lastName;
    }

    public ArrayList<String> getPhones() {
        return phones;
    }

    /**
     * Returns true when no entry of phonesList appears in this contact's phones. For example,
     * phones ["111"] and phonesList ["222","333"] give true. If phones is null, contains throws,
     * the catch counts that item as no match, and the result is true.
     */
    public boolean isContainNoPhone(List<String> phonesList){
        return Collections2.filter(phonesList, item -> {
            try {

                return phones.contains(item);

            }catch (Exception e){
                return false;
            }
        }).isEmpty();
    }

    // Without a last name, the first word becomes the first name and the rest the last name.
    public void normalizeName(String firstName,String lastName){
        // Splits only when the last name is empty and the first name is not. Otherwise both values
        // are stored unchanged.
        if (TextUtils.isEmpty(lastName) && !TextUtils.isEmpty(firstName)) {
            try {
                String[] nameParts = firstName.split(" ");
                String fName = nameParts[0];
                setFirstName(fName);
                if (nameParts.length > 1) {

                    // Everything after the first word becomes the last name. For example, "Mary
                    // Ann Lee" gives firstName "Mary" and lastName "Ann Lee" once the text is
                    // trimmed.
                    String lName = firstName.substring(fName.length()).trim();
                    setLastName(lName);
                }
                Log.d("getLastName", "normalizeName " + getLastName());
            } catch (Exception ex) {
                Log.d("Exception", "normalizeName " + ex.getMessage());
                // If the split fails, the original arguments are stored back, so the fields never
                // stay half-updated.
                setLastName(lastName);
                setFirstName(firstName);
            }
        } else{
            setLastName(lastName);
            setFirstName(firstName);
        }
    }

    public void setAvatarUri(String avatarUri) {
        this.avatarUri = avatarUri;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setContactType(ContactType type) {

        this.contactType = type;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhones(ArrayList<String> phones) {
        this.phones = phones;
    }

}
