/*
 * Gson data holder for an event tied to a document, with a UI selection flag alongside the JSON
 * fields. Unlike the other models here, it is a plain object and is not stored in Realm.
 */
package com.evveria.app.data.document.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentEvent {

    @SerializedName("end_date")
    private String endDate;

    /**
     * The field is named Note but maps to the JSON key "note"; getNote and setNote are its
     * accessors.
     */
    @SerializedName("note")
    private String Note;

    @SerializedName("document")
    private String document;

    /**
     * With both flags false, Gson skips this field only when its builder honours Expose
     * annotations. It is also left out of toString.
     */
    @Expose(serialize = false, deserialize = false)
    private boolean isSelected;

    /**
     * Defaults to false when the JSON omits "all_day".
     */
    @SerializedName("all_day")
    private boolean allDay;

    @SerializedName("name")
    private String name;

    @SerializedName("location")
    private String location;

    /**
     * Numeric id, unlike the String ids of the Realm models; a missing "id" leaves it at 0.
     */
    @SerializedName("id")
    private int id;

    /**
     * Start and end dates are kept as the raw JSON strings, and nothing in this class parses or
     * compares them.
     */
    @SerializedName("start_date")
    private String startDate;

    public String getDocument() {
        return document;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return Note;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        Note = note;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public String toString() {
        // Boolean and int values are printed inside quotes like the strings, for example all_day =
        // 'false'.
        return
                "DocumentEvent{" +
                        "end_date = '" + endDate + '\'' +
                        ",note = '" + Note + '\'' +
                        ",document = '" + document + '\'' +
                        ",all_day = '" + allDay + '\'' +
                        ",name = '" + name + '\'' +
                        ",location = '" + location + '\'' +
                        ",id = '" + id + '\'' +
                        ",start_date = '" + startDate + '\'' +
                        "}";
    }
}
