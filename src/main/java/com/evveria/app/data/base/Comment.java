/*
 * Stores a comment in Realm and maps it from JSON with Gson through @SerializedName keys. Every
 * public accessor goes through the realmGet$/realmSet$ methods, so a managed proxy reads and
 * writes the database while an unmanaged instance uses its own fields. The author is a linked
 * Realm object; the event is held only as a string.
 */
package com.evveria.app.data.base;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_evveria_app_data_base_CommentRealmProxyInterface;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Comment extends RealmObject implements com_evveria_app_data_base_CommentRealmProxyInterface {


    /**
     * Links to another Realm object rather than copying its fields.
     */
    @SerializedName("author")
    private Author author;
    /**
     * Kept as the raw JSON string; no date parsing happens here.
     */
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Holds a plain string, not a linked event object.
     */
    @SerializedName("event")
    private String event;
    @SerializedName("id")
    private String id;
    @SerializedName("text")
    private String text;

    /**
     * Realm needs a public no-argument constructor; only proxy instances take the injection
     * branch.
     */
    public Comment() {
        // Managed Realm proxies need their object context attached
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Author getAuthor() {
        return realmGet$author();
    }

    public void setAuthor(Author author) {
        realmSet$author(author);
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public String getEvent() {
        return realmGet$event();
    }

    public void setEvent(String event) {
        realmSet$event(event);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    /**
     * Field-backed bodies apply to unmanaged instances; a managed proxy overrides them.
     */
    @Override
    public Author realmGet$author() {
        return author;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$event() {
        return event;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$author(Author author) {
        this.author = author;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$event(String event) {
        this.event = event;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }
}
