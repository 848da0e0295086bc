/*
 * Keeps three ints in a View saved state so they survive recreation through a Parcel.
 * writeToParcel writes o, p, q after the superclass state, and the private constructor reads them
 * back in that same order, so both must change together. The accessors pair up as a/d for q, b/e
 * for o and c/f for p.
 */
package com.rd.draw.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class PositionSavedState extends View.BaseSavedState {

    /**
     * Parcelable requires this static CREATOR so the framework can rebuild the state from a
     * Parcel.
     */
    public static final Parcelable.Creator<PositionSavedState> CREATOR = new Parcelable.Creator<PositionSavedState>() {
        @Override
        public PositionSavedState createFromParcel(Parcel in) {
            return new PositionSavedState(in);
        }

        @Override
        public PositionSavedState[] newArray(int size) {
            return new PositionSavedState[size];
        }
    };
    private int o;
    private int p;
    private int q;

    /**
     * The super call must read the parent state first, because writeToParcel writes it before the
     * three ints.
     */
    private PositionSavedState(Parcel in) {
        super(in);
        o = in.readInt();
        p = in.readInt();
        q = in.readInt();
    }

    /**
     * Fields start at zero until the setters are called.
     */
    public PositionSavedState(Parcelable superState) {
        super(superState);
    }

    public int a() {
        return q;
    }

    public void d(int value) {
        this.q = value;
    }

    public int b() {
        return o;
    }

    public void e(int value) {
        this.o = value;
    }

    public int c() {
        return p;
    }

    public void f(int value) {
        this.p = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(o);
        dest.writeInt(p);
        dest.writeInt(q);
    }
}
