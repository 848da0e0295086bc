/*
 * Holds one tagged person as a Gson-mapped Realm object. The public getters and setters pass
 * through realmGet$/realmSet$ methods that read and write the fields directly, so a Realm proxy
 * subclass can redirect storage. Gson builds it through the no-arg constructor, so any key missing
 * from the JSON leaves its field at the Java default: null for the strings and isSuperUser, and 0
 * for tenant_count.
 */
package com.evveria.app.data.group.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_evveria_app_data_group_model_TaggedFamilyMemberRealmProxyInterface;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaggedFamilyMember extends RealmObject implements com_evveria_app_data_group_model_TaggedFamilyMemberRealmProxyInterface {

    @com.google.gson.annotations.Expose
    @SerializedName("id")
    private String id;

    /**
     * The fields from here on are package-private, not private, so code in the same package can
     * reach them without the accessors.
     */
    @com.google.gson.annotations.Expose
    @SerializedName("first_name")
    String firstName;

    @com.google.gson.annotations.Expose
    @SerializedName("last_name")
    String lastName;

    @com.google.gson.annotations.Expose
    @SerializedName("avatar")
    String avatar;

    @com.google.gson.annotations.Expose
    @SerializedName("username")
    String username;

    @com.google.gson.annotations.Expose
    @SerializedName("display_name")
    String displayName;

    @com.google.gson.annotations.Expose
    @SerializedName("email")
    String email;

    /**
     * Primitive, so an absent or null tenant_count reads as 0 and cannot be told apart from a real
     * zero.
     */
    @com.google.gson.annotations.Expose
    @SerializedName("tenant_count")
    int tenant_count;

    /**
     * Boxed Boolean, so a missing is_superuser stays null; unboxing getSuperUser() into a boolean
     * then throws NullPointerException.
     */
    @com.google.gson.annotations.Expose
    @SerializedName("is_superuser")
    Boolean isSuperUser;

    public Boolean getSuperUser() {
        return realmGet$isSuperUser();
    }

    public void setSuperUser(Boolean superUser) {
        realmSet$isSuperUser(superUser);
    }


    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }


    public String getDisplayName() {
        return realmGet$displayName();
    }

    public void setDisplayName(String displayName) {
        realmSet$displayName(displayName);
    }

    public int getTenant_count() {
        return realmGet$tenant_count();
    }

    public void setTenant_count(int tenant_count) {
        realmSet$tenant_count(tenant_count);
    }


    public String getUsername() {
        return realmGet$username();
    }

    public void setUsername(String username) {
        realmSet$username(username);
    }


    public String getFirstName() {
        return realmGet$firstName();
    }

    public void setFirstName(String firstName) {
        realmSet$firstName(firstName);
    }

    public String getLastName() {
        return realmGet$lastName();
    }

    public void setLastName(String lastName) {
        realmSet$lastName(lastName);
    }

    public String getAvatar() {
        return realmGet$avatar();
    }

    /**
     * The parameter is named image, but the value is stored as avatar.
     */
    public void setAvatar(String image) {
        realmSet$avatar(image);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    /**
     * Realm and Gson both create instances through this public no-arg constructor; it sets no
     * field defaults of its own.
     */
    public TaggedFamilyMember() {
        // a managed proxy sets up its object context first
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The accessor pairs below touch only the backing fields on an unmanaged object; the public
     * getters and setters above route through them.
     */
    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$firstName() {
        return this.firstName;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public String realmGet$lastName() {
        return this.lastName;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public String realmGet$avatar() {
        return this.avatar;
    }

    @Override
    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String realmGet$username() {
        return this.username;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }

    @Override
    public String realmGet$displayName() {
        return this.displayName;
    }

    @Override
    public void realmSet$displayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String realmGet$email() {
        return this.email;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public int realmGet$tenant_count() {
        return this.tenant_count;
    }

    @Override
    public void realmSet$tenant_count(int tenant_count) {
        this.tenant_count = tenant_count;
    }

    /**
     * Returns the boxed value as stored, null included.
     */
    @Override
    public Boolean realmGet$isSuperUser() {
        return this.isSuperUser;
    }

    @Override
    public void realmSet$isSuperUser(Boolean isSuperUser) {
        this.isSuperUser = isSuperUser;
    }
}
