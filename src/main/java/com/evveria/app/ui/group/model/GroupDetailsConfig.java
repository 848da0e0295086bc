/*
 * Carries two flags, members visible and invites visible, between Android components as a
 * Parcelable; callers set them with the setters before parcelling. writeToParcel writes one byte
 * per flag, members first and then invites. The Parcel constructor reads them back in that same
 * order, so the two methods must always change together.
 */
package com.evveria.app.ui.group.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupDetailsConfig implements Parcelable {
    private boolean visibleMembers;
    private boolean visibleInvites;

    public void setVisibleInvites(boolean visibleInvites) {
        this.visibleInvites = visibleInvites;
    }

    public void setVisibleMembers(boolean visibleMembers) {
        this.visibleMembers = visibleMembers;
    }

    public GroupDetailsConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.visibleMembers ? (byte) 1 : (byte) 0);
        dest.writeByte(this.visibleInvites ? (byte) 1 : (byte) 0);
    }

    protected GroupDetailsConfig(Parcel in) {
        // Any nonzero byte reads as true, so 1 gives true and 0 gives false.
        this.visibleMembers = in.readByte() != 0;
        this.visibleInvites = in.readByte() != 0;
    }

    public static final Creator<GroupDetailsConfig> CREATOR = new Creator<GroupDetailsConfig>() {
        @Override
        public GroupDetailsConfig createFromParcel(Parcel source) {
            return new GroupDetailsConfig(source);
        }

        @Override
        public GroupDetailsConfig[] newArray(int size) {
            return new GroupDetailsConfig[size];
        }
    };
}
