/*
 * Carries a title and a description between Android components as a Parcelable. Both start null
 * with the no-argument constructor and are set through the setters.
 */
package com.evveria.app.ui.main.preferences.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DescriptionConfig implements Parcelable {

    /**
     * Lets Android recreate instances from a Parcel.
     */
    public static final Creator<DescriptionConfig> CREATOR = new Creator<DescriptionConfig>() {
        @Override
        public DescriptionConfig createFromParcel(Parcel in) {
            return new DescriptionConfig(in);
        }

        @Override
        public DescriptionConfig[] newArray(int size) {
            return new DescriptionConfig[size];
        }
    };

    private String title;
    private String description;

    public DescriptionConfig() {
    }

    /**
     * Reads title before description, the order writeToParcel uses; the two methods must stay in
     * step.
     */
    protected DescriptionConfig(Parcel in) {
        title = in.readString();
        description = in.readString();
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(description);
    }
}
