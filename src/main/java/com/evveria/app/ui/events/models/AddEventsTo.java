/*
 * Parcelable item for a pick list of places an event can be added to. It holds a display name, a
 * selected flag, a group id and name, an image and a family flag. getTitle and getSubtitle give a
 * list row name and groupName, and setId and setGroupId both write the same groupId field.
 * writeToParcel and the Parcel constructor must stay in step: both use the order name, selected
 * byte, groupId, groupName, and CREATOR rebuilds instances through that constructor.
 */
package com.evveria.app.ui.events.models;

import android.os.Parcel;
import android.os.Parcelable;

public class AddEventsTo implements Parcelable {
    private String name;
    private boolean selected;
    private String groupId;
    private String groupName;
    private String image;
    private boolean family;

    public AddEventsTo() {
    }

    protected AddEventsTo(Parcel in) {
        name = in.readString();
        // writeToParcel stores selected as a byte of 1 or 0, and any non-zero byte reads back as
        // true.
        selected = in.readByte() != 0;
        groupId = in.readString();
        groupName = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    /** The picked group's id (empty for the family), read back as getGroupId. */
    public void setId(String id) {
        this.groupId = id;
    }

    public String getTitle() {
        return name;
    }

    public String getSubtitle() {
        return groupName;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setFamily(boolean family) {
        this.family = family;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(groupId);
        dest.writeString(groupName);
    }

    public static final Creator<AddEventsTo> CREATOR = new Creator<AddEventsTo>() {
        @Override
        public AddEventsTo createFromParcel(Parcel in) {
            return new AddEventsTo(in);
        }

        @Override
        public AddEventsTo[] newArray(int size) {
            return new AddEventsTo[size];
        }
    };
}
