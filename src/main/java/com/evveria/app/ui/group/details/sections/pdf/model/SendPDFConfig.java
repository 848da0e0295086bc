/*
 * Holds the settings for sending a PDF, a copy count and a file name, and moves them between
 * components as a Parcelable. Outside this package the values can only be set through Builder.
 * Builder collects both values and copies them into a fresh config through the package-private
 * static helpers. The class exposes no getters.
 */
package com.evveria.app.ui.group.details.sections.pdf.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SendPDFConfig implements Parcelable {

    public static int defaultCopies = 1;

    private int copies;
    private String fileName;

    public SendPDFConfig() {
    }

    /**
     * These static package-private hooks let Builder fill a config without the config having
     * public setters.
     */
    static void setFileName(SendPDFConfig instance, String fileName) {
        instance.fileName = fileName;
    }

    static void applyCopies(SendPDFConfig inst, int copies) {
        inst.setCopies(copies);
    }

    private void setCopies(int copies) {
        this.copies = copies;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The fields written here are read back in the same order by the Parcel constructor, so
     * both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.copies);
        dest.writeString(this.fileName);
    }

    protected SendPDFConfig(Parcel in) {
        this.copies = in.readInt();
        this.fileName = in.readString();
    }

    public static final Creator<SendPDFConfig> CREATOR = new Creator<SendPDFConfig>() {
        @Override
        public SendPDFConfig createFromParcel(Parcel source) {
            return new SendPDFConfig(source);
        }

        @Override
        public SendPDFConfig[] newArray(int size) {
            return new SendPDFConfig[size];
        }
    };

    /**
     * Fields left unset build a config with zero copies and a null file name.
     */
    public static final class Builder {
        private int copies;
        private String fileName;

        private Builder() {
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder setCopies(int copies) {
            this.copies = copies;
            return this;
        }

        /**
         * Each call makes a new config, so one builder can produce several independent instances.
         */
        public SendPDFConfig build() {
            SendPDFConfig instance = new SendPDFConfig();
            SendPDFConfig.applyCopies(instance, copies);
            SendPDFConfig.setFileName(instance, fileName);
            return instance;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }
    }
}
