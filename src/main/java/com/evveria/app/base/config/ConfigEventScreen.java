/*
 * Holds five settings for an event screen and carries them through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, with booleans as single bytes, and the Parcel
 * constructor reads them back in that same order.
 */
package com.evveria.app.base.config;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfigEventScreen implements Parcelable {

    public static final Creator<ConfigEventScreen> CREATOR = new Creator<ConfigEventScreen>() {
        @Override
        public ConfigEventScreen createFromParcel(Parcel in) {
            return new ConfigEventScreen(in);
        }

        @Override
        public ConfigEventScreen[] newArray(int size) {
            return new ConfigEventScreen[size];
        }
    };

    /**
     * No setter exists for muted, so in the code shown it changes only when read from a parcel.
     */
    private boolean enabled, visible, muted;
    private int timeout;
    /**
     * A new screen config starts active; only the Parcel constructor can turn this off.
     */
    private boolean active = true;


    public ConfigEventScreen() {

    }

    /**
     * Reads must follow writeToParcel's order exactly; moving one read shifts every later field
     * into the wrong slot.
     */
    protected ConfigEventScreen(Parcel in) {
        enabled = in.readByte() != 0;
        visible = in.readByte() != 0;
        muted = in.readByte() != 0;
        timeout = in.readInt();
        active = in.readByte() != 0;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each boolean becomes one byte, 1 or 0, and is read back as true for any nonzero byte.
        parcel.writeByte((byte) (enabled ? 1 : 0));
        parcel.writeByte((byte) (visible ? 1 : 0));
        parcel.writeByte((byte) (muted ? 1 : 0));
        parcel.writeInt(timeout);
        parcel.writeByte((byte) (active ? 1 : 0));
    }
}
