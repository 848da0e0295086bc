/*
 * Describes one member of a family as Gson reads it from JSON and as it is stored in Realm. It
 * gives display-name helpers and maps the raw role string to FamilyRoleMember. It also implements
 * Diffable, so lists of members can be compared item by item through getId and isTheSame. Every
 * accessor goes through realmGet$ and realmSet$, so values come from whichever object implements
 * those accessors.
 */
package com.evveria.app.data.user.model;

import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.com_evveria_app_data_user_model_MemberFamilyRealmProxyInterface;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import diff.Diffable;

public class MemberFamily extends RealmObject implements Diffable, com_evveria_app_data_user_model_MemberFamilyRealmProxyInterface {

    /**
     * Each field carries Expose, so all of them stay included when Gson is configured to serialize
     * only exposed fields.
     */
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("display_name")
    private String displayName;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("associated_phone")
    private String associatedPhone;

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("last_name")
    private String lastName;

    @Expose
    @SerializedName("avatar")
    private String avatar;

    @Expose
    @SerializedName("mobile_phone")
    private String mobilePhone;

    @Expose
    @SerializedName("role")
    private String role;

    /**
     * A boxed Boolean, so a missing "is_active" stays null rather than false; check for null
     * before unboxing getActive.
     */
    @Expose
    @SerializedName("is_active")
    private Boolean isActive;

    /**
     * A primitive, so a missing "order" deserializes as 0.
     */
    @Expose
    @SerializedName("order")
    private int order;

    public MemberFamily() {

    }


    public Boolean getActive() {
        return realmGet$isActive();
    }

    public String getAssociatedPhone() {
        return realmGet$associatedPhone();
    }

    public String getAvatar() {
        return realmGet$avatar();
    }

    /**
     * Uses the stored display name when it is non-empty; otherwise joins the first and last names
     * with a single space.
     */
    public String getDisplayName() {
        if (TextUtils.isEmpty(realmGet$displayName())) {
            return realmGet$firstName() + " " +  realmGet$lastName();
        }
        return realmGet$displayName();
    }

    /**
     * Always inserts the separator, even when one or both names are empty. For example, "Ann", an
     * empty last name and ", " give "Ann, ".
     */
    public String getDisplayName(String nameSeparator) {
        String name = "";
        if (!TextUtils.isEmpty(realmGet$firstName())){
            name = name + realmGet$firstName();
        }

        name = name + nameSeparator;
        if (!TextUtils.isEmpty(realmGet$lastName())){
            name = name + realmGet$lastName();
        }

        return name;
    }
    public String getEmail() {
        return realmGet$email();
    }

    public String getFirstName() {
        return realmGet$firstName();
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    public String getLastName() {
        return realmGet$lastName();
    }

    public String getMobilePhone() {
        return realmGet$mobilePhone();
    }

    /**
     * Returns the same text as getDisplayName(), so avatar labels follow the same fallback.
     */
    public String getNameAvatar() {
        return getDisplayName();
    }

    public int getOrder() {
        return realmGet$order();
    }

    public String getRole() {
        return realmGet$role();
    }

    /**
     * Any role other than exactly "creator" yields MEMBER, including null.
     */
    public FamilyRoleMember getRoleType() {
        return FamilyRoleMember.enumOf(realmGet$role());
    }

    /**
     * Returns the same stored avatar value as getAvatar.
     */
    public String getUrlAvatar() {
        return realmGet$avatar();
    }

    /**
     * Non-member objects are never the same. For members, the result comes from this class's
     * equals, which it inherits because it does not override it.
     */
    @Override
    public Boolean isTheSame(Diffable diffable) {
        if (diffable instanceof MemberFamily ) {
            return equals((MemberFamily) diffable);
        }

        return false;
    }

    @Override
    public String realmGet$associatedPhone() {
        return this.associatedPhone;
    }

    @Override
    public String realmGet$avatar() {
        return this.avatar;
    }

    @Override
    public String realmGet$displayName() {
        return this.displayName;
    }

    @Override
    public String realmGet$email() {
        return this.email;
    }

    @Override
    public String realmGet$firstName() {
        return this.firstName;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public Boolean realmGet$isActive() {
        return this.isActive;
    }

    @Override
    public String realmGet$lastName() {
        return this.lastName;
    }

    @Override
    public String realmGet$mobilePhone() {
        return this.mobilePhone;
    }

    @Override
    public int realmGet$order() {
        return this.order;
    }

    @Override
    public String realmGet$role() {
        return this.role;
    }

    @Override
    public void realmSet$associatedPhone(String str) {
        this.associatedPhone = str;
    }

    @Override
    public void realmSet$avatar(String str) {
        this.avatar = str;
    }

    @Override
    public void realmSet$displayName(String str) {
        this.displayName = str;
    }

    @Override
    public void realmSet$email(String str) {
        this.email = str;
    }

    @Override
    public void realmSet$firstName(String str) {
        this.firstName = str;
    }

    @Override
    public void realmSet$id(String str) {
        this.id = str;
    }

    @Override
    public void realmSet$isActive(Boolean bool) {
        this.isActive = bool;
    }

    @Override
    public void realmSet$lastName(String str) {
        this.lastName = str;
    }

    @Override
    public void realmSet$mobilePhone(String str) {
        this.mobilePhone = str;
    }

    @Override
    public void realmSet$order(int i) {
        this.order = i;
    }

    @Override
    public void realmSet$role(String str) {
        this.role = str;
    }

    public void setActive(Boolean active) {
        realmSet$isActive(active);
    }

    public void setAssociatedPhone(String associatedPhone) {
        realmSet$associatedPhone(associatedPhone);
    }

    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    public void setDisplayName(String displayName) {
        realmSet$displayName(displayName);
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public void setFirstName(String firstName) {
        realmSet$firstName(firstName);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setLastName(String lastName) {
        realmSet$lastName(lastName);
    }

    public void setMobilePhone(String mobilePhone) {
        realmSet$mobilePhone(mobilePhone);
    }

    public void setOrder(int order) {
        realmSet$order(order);
    }

    public void setRole(String role) {
        realmSet$role(role);
    }
}
