/*
 * Realm-persisted summary of a structured document, with an id, a name and a count of new events,
 * mapped from JSON through Gson keys. Its getters and setters route through realmGet$/realmSet$
 * accessors so a Realm proxy can serve managed instances. DocumentLocalStore replaces all rows of
 * this type with the new one on each save.
 */
package com.evveria.app.data.document.model;

import io.realm.RealmObject;
import io.realm.com_evveria_app_data_document_model_DocumentStructuredRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.SerializedName;

public class DocumentStructured extends RealmObject
        implements com_evveria_app_data_document_model_DocumentStructuredRealmProxyInterface {

    @SerializedName("id")
    private String mId;

    /**
     * Defaults to 0 when "new_events_count" is missing from the JSON.
     */
    @SerializedName("new_events_count")
    private int mNewEventsCount;

    @SerializedName("name")
    private String mName;

    public DocumentStructured() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$mId();
    }

    public String getName() {
        return realmGet$mName();
    }

    public int getNewEventsCount() {
        return realmGet$mNewEventsCount();
    }

    /**
     * Accessor names follow the m-prefixed field names, not the public getter names, so renaming a
     * field changes these as well.
     */
    @Override
    public String realmGet$mId() {
        return mId;
    }

    @Override
    public String realmGet$mName() {
        return mName;
    }

    @Override
    public int realmGet$mNewEventsCount() {
        return mNewEventsCount;
    }

    @Override
    public void realmSet$mId(String str) {
        mId = str;
    }

    @Override
    public void realmSet$mName(String str) {
        mName = str;
    }

    @Override
    public void realmSet$mNewEventsCount(int i) {
        mNewEventsCount = i;
    }

    public void setId(String str) {
        realmSet$mId(str);
    }

    public void setName(String str) {
        realmSet$mName(str);
    }

    public void setNewEventsCount(int i) {
        realmSet$mNewEventsCount(i);
    }

}
