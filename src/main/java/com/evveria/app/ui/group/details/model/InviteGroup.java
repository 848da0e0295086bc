/*
 * Carries a group's id, name and invitation code between Android components as a Parcelable;
 * AddMembersActivity reads one from the "invite_group" intent extra and hands it to the invite
 * navigator. The Parcel constructor reads the three strings in exactly the order writeToParcel
 * writes them, and CREATOR rebuilds instances through that constructor.
 */
package com.evveria.app.ui.group.details.model;

import android.os.Parcel;
import android.os.Parcelable;

public class InviteGroup implements Parcelable {

    private String id;
    private String name;
    private String code;

    public InviteGroup() {
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A null field is written as a null string and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.code);
    }

    protected InviteGroup(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.code = in.readString();
    }

    public static final Parcelable.Creator<InviteGroup> CREATOR = new Parcelable.Creator<InviteGroup>() {
        @Override
        public InviteGroup createFromParcel(Parcel source) {
            return new InviteGroup(source);
        }

        @Override
        public InviteGroup[] newArray(int size) {
            return new InviteGroup[size];
        }
    };
}
