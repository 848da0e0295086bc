/*
 * Stores a comment author in Realm and maps it from JSON with Gson through its @SerializedName
 * keys. Each public getter and setter goes through the realmGet$/realmSet$ methods, not the
 * fields. On a managed Realm proxy subclass those methods are overridden to read and write the
 * database. On an unmanaged instance, such as one Gson builds, they only touch the local fields.
 * Reading the fields directly would bypass a managed object's stored data.
 */
package com.evveria.app.data.base;

import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_evveria_app_data_base_AuthorRealmProxyInterface;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Author extends RealmObject implements com_evveria_app_data_base_AuthorRealmProxyInterface {


    @SerializedName("avatar")
    private String avatar;
    @SerializedName("display_name")
    private String displayName;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("id")
    private String id;
    @SerializedName("last_name")
    private String lastName;

    /**
     * Realm needs a public no-argument constructor; plain instances skip the proxy branch.
     */
    public Author() {
        // Managed Realm proxies need their object context attached
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reading through realmGet$ lets a managed proxy answer from the database.
     */
    public String getAvatar() {
        return realmGet$avatar();
    }

    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    /**
     * An empty display name reads as "first last"; nothing is stored. A null part shows up as
     * text, so "Ann" with no last name gives "Ann null".
     */
    public String getDisplayName() {
        if (TextUtils.isEmpty(realmGet$displayName())) {
            return realmGet$firstName() + " " + realmGet$lastName();
        }
        return realmGet$displayName();
    }

    public void setDisplayName(String displayName) {
        realmSet$displayName(displayName);
    }

    public String getFirstName() {
        return realmGet$firstName();
    }

    public void setFirstName(String firstName) {
        realmSet$firstName(firstName);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getLastName() {
        return realmGet$lastName();
    }

    public void setLastName(String lastName) {
        realmSet$lastName(lastName);
    }

    /**
     * These field-backed bodies serve only unmanaged instances; a managed proxy supplies its own.
     */
    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public String realmGet$displayName() {
        return displayName;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public void realmSet$displayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }
}
