/*
 * Realm model for a document reminder: an id, a creation date, a document id and an event count
 * kept as text. Every public getter and setter goes through the matching realmGet$ or realmSet$
 * accessor, so a Realm proxy subclass that overrides those accessors reads and writes the
 * database, while a plain instance uses its own fields.
 */
package com.evveria.app.data.news.model;

import io.realm.RealmObject;
import io.realm.com_evveria_app_data_news_model_DocumentReminderRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class DocumentReminder extends RealmObject implements com_evveria_app_data_news_model_DocumentReminderRealmProxyInterface {
    private String id;
    private Date createAt;
    private String documentId;
    /**
     * Kept as a String; no numeric check is made when it is set.
     */
    private String documentEventCount;

    /**
     * Realm needs this public no-argument constructor to create instances.
     */
    public DocumentReminder() {
        // only Realm's generated proxy subclasses take this branch
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public Date getCreateAt() {
        return realmGet$createAt();
    }

    public void setCreateAt(Date createAt) {
        realmSet$createAt(createAt);
    }

    public String getDocumentId() {
        return realmGet$documentId();
    }

    public void setDocumentId(String documentId) {
        realmSet$documentId(documentId);
    }

    public String getDocumentEventCount() {
        return realmGet$documentEventCount();
    }

    public void setDocumentEventCount(String documentEventCount) {
        realmSet$documentEventCount(documentEventCount);
    }

    /**
     * For an unmanaged object these accessors just read and write the fields; a proxy overrides
     * them.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        id = value;
    }

    @Override
    public Date realmGet$createAt() {
        return createAt;
    }

    @Override
    public void realmSet$createAt(Date value) {
        createAt = value;
    }

    @Override
    public String realmGet$documentId() {
        return documentId;
    }

    @Override
    public void realmSet$documentId(String value) {
        documentId = value;
    }

    @Override
    public String realmGet$documentEventCount() {
        return documentEventCount;
    }

    @Override
    public void realmSet$documentEventCount(String value) {
        documentEventCount = value;
    }
}
