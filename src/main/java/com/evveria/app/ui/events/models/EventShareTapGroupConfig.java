/*
 * Parcelable set of three on/off switches for tapping to share, invite or copy an event, each
 * false until set. The flags travel as three bytes in the fixed order share, invite, copy.
 * writeToParcel writes them and the Parcel constructor that CREATOR calls reads them back, so
 * changing the order in only one place would swap flags.
 */
package com.evveria.app.ui.events.models;

import android.os.Parcel;
import android.os.Parcelable;

public class EventShareTapGroupConfig implements Parcelable {

    private boolean tapToShare;
    private boolean tapToInvite;
    private boolean tapToCopy;

    public EventShareTapGroupConfig() {
    }

    protected EventShareTapGroupConfig(Parcel in) {
        // writeToParcel only writes 1 or 0, and each non-zero byte reads back as true.
        tapToShare = in.readByte() != 0;
        tapToInvite = in.readByte() != 0;
        tapToCopy = in.readByte() != 0;
    }

    public boolean getTapToCopy() {
        return tapToCopy;
    }

    public boolean getTapToShare() {
        return tapToShare;
    }

    public boolean getTapToInvite() {
        return tapToInvite;
    }

    public void setTapToCopy(boolean tapToCopy) {
        this.tapToCopy = tapToCopy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setTapToShare(boolean tapToShare) {
        this.tapToShare = tapToShare;
    }

    public void setTapToInvite(boolean tapToInvite) {
        this.tapToInvite = tapToInvite;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (tapToShare ? 1 : 0));
        dest.writeByte((byte) (tapToInvite ? 1 : 0));
        dest.writeByte((byte) (tapToCopy ? 1 : 0));
    }

    public static final Creator<EventShareTapGroupConfig> CREATOR = new Creator<EventShareTapGroupConfig>() {
        @Override
        public EventShareTapGroupConfig createFromParcel(Parcel in) {
            return new EventShareTapGroupConfig(in);
        }

        @Override
        public EventShareTapGroupConfig[] newArray(int size) {
            return new EventShareTapGroupConfig[size];
        }
    };
}
