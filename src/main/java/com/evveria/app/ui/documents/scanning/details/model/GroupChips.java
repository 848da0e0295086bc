/*
 * Holds a group's title, id and subtitle and lets them be written into and rebuilt from a Parcel.
 * writeToParcel writes the three strings, and the Parcel constructor, reached through CREATOR,
 * reads them back. Only the group id has a getter.
 */
package com.evveria.app.ui.documents.scanning.details.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupChips implements Parcelable {
    private String title;
    private String groupId;
    private String subtitle;

    public GroupChips() {}

    public String getGroupId() {
        return groupId;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of title, groupId, subtitle must match the read order in the Parcel
        // constructor, or the fields come back swapped.
        dest.writeString(this.title);
        dest.writeString(this.groupId);
        dest.writeString(this.subtitle);
    }

    protected GroupChips(Parcel in) {
        this.title = in.readString();
        this.groupId = in.readString();
        this.subtitle = in.readString();
    }

    public static final Creator<GroupChips> CREATOR = new Creator<GroupChips>() {
        @Override
        public GroupChips createFromParcel(Parcel source) {
            return new GroupChips(source);
        }

        @Override
        public GroupChips[] newArray(int size) {
            return new GroupChips[size];
        }
    };
}
