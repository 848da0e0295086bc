/*
 * Model of a user's contest status that Gson fills from JSON, Realm stores, and Android passes
 * around as a Parcelable. Start and end dates are kept as raw strings and parsed on every call to
 * isVisibleByDate and getState, which compare them with the current time.
 */
package com.evveria.app.data.contest.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.ZonedDateTime;

import app.util.DateUtils;

public class ContestStatus extends RealmObject implements Parcelable {

    /**
     * Has no SerializedName, so Gson maps it from a JSON key named "id".
     */
    private String id;

    @SerializedName("contest_end")
    private String endPeriod;

    @SerializedName("contest_start")
    private String startPeriod;

    @SerializedName("rank")
    private int rank;

    @SerializedName("points")
    private int points;

    /**
     * Kept as a raw int from the server; isVisibleByDate does not read it.
     */
    @SerializedName("contest_visible")
    private int contestVisible;

    /**
     * Realm needs a public no-argument constructor to create instances when it reads records.
     */
    public ContestStatus() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. id and contestVisible are not
     * parcelled, so after a round trip they hold null and 0.
     */
    protected ContestStatus(Parcel in) {
        endPeriod = in.readString();
        startPeriod = in.readString();
        rank = in.readInt();
        points = in.readInt();
    }

    public static final Creator<ContestStatus> CREATOR = new Creator<ContestStatus>() {
        @Override
        public ContestStatus createFromParcel(Parcel in) {
            return new ContestStatus(in);
        }

        @Override
        public ContestStatus[] newArray(int size) {
            return new ContestStatus[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getContestVisible() {
        return contestVisible;
    }

    public void setContestVisible(int contestVisible) {
        this.contestVisible = contestVisible;
    }

    public String getEndPeriod() {
        return endPeriod;
    }

    public void setEndPeriod(String endPeriod) {
        this.endPeriod = endPeriod;
    }

    public String getStartPeriod() {
        return startPeriod;
    }

    public void setStartPeriod(String startPeriod) {
        this.startPeriod = startPeriod;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(endPeriod);
        dest.writeString(startPeriod);
        dest.writeInt(rank);
        dest.writeInt(points);
    }

    /**
     * True only when both dates parse and now lies within start..end, bounds included. For
     * example, with start 10:00 and end 12:00, now at exactly 12:00 is not after the end and not
     * before the start, so the result is true. If either date fails to parse, the result is false.
     */
    public boolean isVisibleByDate() {
        ZonedDateTime startDate = DateUtils.parseAnyDate(startPeriod);
        ZonedDateTime endDate = DateUtils.parseAnyDate(endPeriod);

        if (startDate != null && endDate != null) {
            ZonedDateTime now = ZonedDateTime.now();
            if (now.isAfter(endDate)) {
                return false;
            }
            return !now.isBefore(startDate);
        }

        return false;
    }

    /**
     * Uses the same inclusive bounds as isVisibleByDate: after the end gives EXPIRED, before the
     * start gives INACTIVE, and anything else gives ACTIVE. Unparsable dates also give INACTIVE,
     * so a broken date never reads as EXPIRED.
     */
    public ContestState getState() {
        ZonedDateTime startDate = DateUtils.parseAnyDate(startPeriod);
        ZonedDateTime endDate = DateUtils.parseAnyDate(endPeriod);

        if (startDate != null && endDate != null) {
            ZonedDateTime now = ZonedDateTime.now();
            if (now.isAfter(endDate)) {
                return ContestState.EXPIRED;
            } else if (now.isBefore(startDate)) {
                return ContestState.INACTIVE;
            }

            return ContestState.ACTIVE;
        }

        return ContestState.INACTIVE;
    }

}
