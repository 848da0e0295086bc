/*
 * Describes one file attached to an event, stored in Realm and read from JSON by the keys given in
 * the @SerializedName annotations. Six fields map to JSON keys, while status and markAsDeleted are
 * marked to be neither serialized nor deserialized, so when Gson honours @Expose they hold only
 * local state. Each getter and setter passes through the matching realmGet$ or realmSet$ accessor,
 * which reads or writes the field.
 */
package com.evveria.app.data.event.model;

import io.realm.RealmObject;
import io.realm.com_evveria_app_data_event_model_FileRealmProxyInterface;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class File extends RealmObject implements com_evveria_app_data_event_model_FileRealmProxyInterface {

    @Expose
    @SerializedName("mime_type")
    private String mimeType;
    @Expose
    @SerializedName("file")
    private String file;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("event_id")
    private String eventId;
    /**
     * modifiedAt and createdAt stay as the strings received; nothing here parses or compares them.
     */
    @Expose
    @SerializedName("modified_at")
    private String modifiedAt;
    @Expose
    @SerializedName("created_at")
    private String createdAt;

    /**
     * Local-only state with no JSON key; its values are set by callers, with 0 as the starting
     * value.
     */
    @Expose(serialize = false, deserialize = false)
    private int status;

    /**
     * Flag stored with the record; setting it true does not remove the object from Realm in this
     * class.
     */
    @Expose(serialize = false, deserialize = false)
    private boolean markAsDeleted;

    /**
     * Sets status to 0 and the delete mark to false through the setters, the same values the
     * fields would default to, so every new File starts in that state.
     */
    public File() {
        setStatus(0);
        setMarkAsDeleted(false);
    }

    public String getMimeType() {
        return realmGet$mimeType();
    }

    public void setMimeType(String mimeType) {
        realmSet$mimeType(mimeType);
    }

    public String getFile() {
        return realmGet$file();
    }

    public void setFile(String file) {
        realmSet$file(file);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getEventId() {
        return realmGet$eventId();
    }

    public void setEventId(String eventId) {
        realmSet$eventId(eventId);
    }

    public String getModifiedAt() {
        return realmGet$modifiedAt();
    }

    public void setModifiedAt(String modifiedAt) {
        realmSet$modifiedAt(modifiedAt);
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public boolean isMarkAsDeleted() {
        return realmGet$markAsDeleted();
    }

    public void setMarkAsDeleted(boolean markAsDeleted) {
        realmSet$markAsDeleted(markAsDeleted);
    }

    /**
     * Plain field accessors that the getters above call; they hold no extra logic.
     */
    @Override
    public String realmGet$mimeType() {
        return mimeType;
    }

    @Override
    public String realmGet$file() {
        return file;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$eventId() {
        return eventId;
    }

    @Override
    public String realmGet$modifiedAt() {
        return modifiedAt;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public boolean realmGet$markAsDeleted() {
        return markAsDeleted;
    }

    @Override
    public void realmSet$mimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public void realmSet$file(String file) {
        this.file = file;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$eventId(String eventId) {
        this.eventId = eventId;
    }

    @Override
    public void realmSet$modifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$markAsDeleted(boolean markAsDeleted) {
        this.markAsDeleted = markAsDeleted;
    }
}
