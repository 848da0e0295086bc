/*
 * Realm-persisted record for one document, also mapped to JSON through Gson's SerializedName keys.
 * Public getters and setters never touch fields directly. They route through the
 * realmGet$/realmSet$ accessors, which a Realm proxy subclass can override so that managed
 * instances read and write the database, while plain instances just use the fields.
 * DocumentLocalStore looks rows up by the "id" field and stores them with copyToRealmOrUpdate.
 */
package com.evveria.app.data.document.model;

import io.realm.RealmObject;
import io.realm.com_evveria_app_data_document_model_DocumentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.SerializedName;

public class Document extends RealmObject
        implements com_evveria_app_data_document_model_DocumentRealmProxyInterface {
    /**
     * Matched by DocumentLocalStore's equalTo("id", ...) queries, so renaming this field breaks
     * those lookups.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("file")
    private String file;

    /**
     * Held under the Java name markerFile but read from and written to JSON as "marker_file"; the
     * same snake_case mapping applies to the other multi-word fields.
     */
    @SerializedName("marker_file")
    private String markerFile;

    @SerializedName("added_by")
    private String addedBy;

    @SerializedName("group_id")
    private String groupId;

    @SerializedName("structured_by")
    private String structuredBy;

    @SerializedName("name")
    private String name;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("text")
    private String text;

    /**
     * Kept as raw text. DocumentStatus.enumOf can turn such a string into an enum, mapping unknown
     * or empty values to ERROR.
     */
    @SerializedName("status")
    private String status;

    /**
     * A Realm proxy needs its object context attached before any accessor runs, so the constructor
     * injects it; plain instances created with new skip this branch.
     */
    public Document() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAddedBy() {
        return realmGet$addedBy();
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public String getFile() {
        return realmGet$file();
    }

    public String getGroupId() {
        return realmGet$groupId();
    }

    /**
     * Like every getter here, this goes through the accessor rather than the field, so a managed
     * proxy returns the stored value instead of the unset Java field.
     */
    public String getId() {
        return realmGet$id();
    }

    public String getMarkerFile() {
        return realmGet$markerFile();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getStatus() {
        return realmGet$status();
    }

    public String getStructuredBy() {
        return realmGet$structuredBy();
    }

    public String getText() {
        return realmGet$text();
    }

    /**
     * Default accessor used by unmanaged instances. The implemented interface lets a proxy
     * substitute database-backed versions of all these realmGet$ and realmSet$ methods.
     */
    @Override
    public String realmGet$addedBy() {
        return addedBy;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$file() {
        return file;
    }

    @Override
    public String realmGet$groupId() {
        return groupId;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$markerFile() {
        return markerFile;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$structuredBy() {
        return structuredBy;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$addedBy(String str) {
        addedBy = str;
    }

    @Override
    public void realmSet$createdAt(String str) {
        createdAt = str;
    }

    @Override
    public void realmSet$file(String str) {
        file = str;
    }

    @Override
    public void realmSet$groupId(String str) {
        groupId = str;
    }

    @Override
    public void realmSet$id(String str) {
        id = str;
    }

    @Override
    public void realmSet$markerFile(String str) {
        markerFile = str;
    }

    @Override
    public void realmSet$name(String str) {
        name = str;
    }

    @Override
    public void realmSet$status(String str) {
        status = str;
    }

    @Override
    public void realmSet$structuredBy(String str) {
        structuredBy = str;
    }

    @Override
    public void realmSet$text(String str) {
        text = str;
    }

    public void setAddedBy(String str) {
        realmSet$addedBy(str);
    }

    public void setCreatedAt(String str) {
        realmSet$createdAt(str);
    }

    public void setFile(String str) {
        realmSet$file(str);
    }

    public void setGroupId(String str) {
        realmSet$groupId(str);
    }

    /**
     * On an unmanaged object this only changes the in-memory field; it reaches the database once
     * the object is saved through DocumentLocalStore.saveDocument.
     */
    public void setId(String str) {
        realmSet$id(str);
    }

    public void setMarkerFile(String str) {
        realmSet$markerFile(str);
    }

    public void setName(String str) {
        realmSet$name(str);
    }

    public void setStatus(String str) {
        realmSet$status(str);
    }

    public void setStructuredBy(String str) {
        realmSet$structuredBy(str);
    }

    public void setText(String str) {
        realmSet$text(str);
    }

    @Override
    public String toString() {
        // Reads through the accessors, so a managed object prints its stored values; markerFile is
        // not included in the output.
        return
                "Response{" +
                        "file = '" + realmGet$file() + '\'' +
                        ",added_by = '" + realmGet$addedBy() + '\'' +
                        ",group_id = '" + realmGet$groupId() + '\'' +
                        ",structured_by = '" + realmGet$structuredBy() + '\'' +
                        ",name = '" + realmGet$name() + '\'' +
                        ",created_at = '" + realmGet$createdAt() + '\'' +
                        ",id = '" + realmGet$id() + '\'' +
                        ",text = '" + realmGet$text() + '\'' +
                        ",status = '" + realmGet$status() + '\'' +
                        "}";
    }
}
