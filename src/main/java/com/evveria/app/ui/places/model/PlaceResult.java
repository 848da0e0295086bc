/*
 * Holds a picked place and carries it between activities as a Parcelable. The constructor taking a
 * Parcel and writeToParcel must use the same field order. Some accessors share a backing field:
 * name doubles as the place id, and address doubles as the title. equals and hashCode use all four
 * fields, so two results match only when ids, text and coordinates are all equal.
 */
package com.evveria.app.ui.places.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A place picked in PlacesActivity, handed back under "place_data". name holds the place id of the
 * search service; the title is the address (free text has only an address). Coordinates equal to
 * Double.MAX_VALUE are not set.
 */
public class PlaceResult implements Parcelable {

    private String name;
    private String address;
    /**
     * Both coordinates start at the Double.MAX_VALUE sentinel, so a result built with the default
     * constructor has no position until both setters run.
     */
    private double latitude = Double.MAX_VALUE;
    private double longitude = Double.MAX_VALUE;

    public PlaceResult() {
    }

    /**
     * Reads name, address, latitude and longitude in the order writeToParcel writes them; changing
     * one order without the other mixes up the values.
     */
    protected PlaceResult(Parcel in) {
        name = in.readString();
        address = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Same field as getName, so setName also changes the place id.
     */
    public String getPlaceId() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTitle() {
        return address;
    }

    /**
     * Writes the address field: after setTitle("Main St"), getAddress() also returns "Main St".
     */
    public void setTitle(String title) {
        this.address = title;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlaceResult)) return false;
        PlaceResult that = (PlaceResult) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as not equal to -0.0, unlike ==. Two
        // unset results compare equal because both hold MAX_VALUE.
        return Double.compare(latitude, that.latitude) == 0 && Double.compare(longitude, that.longitude) == 0
            && Objects.equals(name, that.name) && Objects.equals(address, that.address);
    }

    @Override
    public int hashCode() {
        // Boxed doubles hash through Double.hashCode, which agrees with Double.compare equality,
        // so equal results always get equal hashes.
        return Objects.hash(name, address, latitude, longitude);
    }

    @Override
    public String toString() {
        return "PlaceResult{name=" + name + ", address=" + address + ", latitude=" + latitude + ", longitude=" + longitude + "}";
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Creator<PlaceResult> CREATOR = new Creator<PlaceResult>() {
        @Override
        public PlaceResult createFromParcel(Parcel in) {
            return new PlaceResult(in);
        }

        @Override
        public PlaceResult[] newArray(int size) {
            return new PlaceResult[size];
        }
    };
}
