/*
 * Stores a creator's user profile in Realm and maps it from JSON with Gson through @Expose and
 * @SerializedName. All public accessors go through realmGet$/realmSet$, so on a managed proxy they
 * read and write the database, and on an unmanaged instance they use the fields. Besides plain
 * getters and setters, it derives a display name when none is stored, maps the role string to a
 * RoleMember, and defines value equality. equals compares every persisted field, while hashCode
 * uses only some of them. Because both read mutable fields, changing a creator after adding it to
 * a hash-based collection can hide it from lookups.
 */
package com.evveria.app.data.base;

import android.text.TextUtils;

import com.evveria.app.data.group.model.RoleMember;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_evveria_app_data_base_CreatorRealmProxyInterface;
import io.realm.RealmList;

import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.HashCodeBuilder;

@SuppressWarnings("unused")
public class Creator extends RealmObject implements com_evveria_app_data_base_CreatorRealmProxyInterface {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("username")
    String username;
    /**
     * The password is an ordinary exposed field: stored, compared in equals, and written out
     * whenever this object is serialized.
     */
    @Expose
    @SerializedName("password")
    String password;
    @Expose
    @SerializedName("first_name")
    String firstName;
    @Expose
    @SerializedName("last_name")
    String lastName;
    @Expose
    @SerializedName("email")
    String email;
    @Expose
    @SerializedName("display_name")
    String displayName;
    /**
     * Boxed Boolean lets an absent JSON value stay null instead of becoming false.
     */
    @Expose
    @SerializedName("is_active")
    Boolean isActive;
    @Expose
    @SerializedName("is_superuser")
    Boolean isSuperUser;
    @Expose
    @SerializedName("city")
    String city;
    @Expose
    @SerializedName("landline_phone")
    String landlinePhone;
    @Expose
    @SerializedName("mobile_phone")
    String mobilePhone;
    @Expose
    @SerializedName("language")
    String language;
    /**
     * Kept as the raw string; getRoleType turns it into a RoleMember each time it is called.
     */
    @Expose
    @SerializedName("role")
    String role;
    /**
     * A primitive int, so an absent value reads as 0; nothing here keeps it in step with the size
     * of tenants.
     */
    @Expose
    @SerializedName("tenant_count")
    int tenant_count;
    /**
     * RealmList of plain strings stores the values themselves, not links to other objects.
     */
    @Expose
    @SerializedName("tenants")
    RealmList<String> tenants;
    @Expose
    @SerializedName("groups")
    RealmList<String> groups;
    @Expose
    @SerializedName("avatar")
    String avatar;

    /**
     * Realm needs a public no-argument constructor; only proxy instances take the injection
     * branch.
     */
    public Creator() {
        // Managed Realm proxies need their object context attached
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Through realmSet$, both lists start null on an unmanaged instance, so callers must allow
        // for null lists until JSON or a setter fills them.
        realmSet$tenants(null);
        realmSet$groups(null);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getUsername() {
        return realmGet$username();
    }

    public void setUsername(String username) {
        realmSet$username(username);
    }

    public String getPassword() {
        return realmGet$password();
    }

    public void setPassword(String password) {
        realmSet$password(password);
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

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    /**
     * An empty display name reads as "first last", with a null part appearing as "null"; nothing
     * is stored.
     */
    public String getDisplayName() {
        return TextUtils.isEmpty(realmGet$displayName()) ? (realmGet$firstName() + " " + realmGet$lastName()) : realmGet$displayName();
    }

    public void setDisplayName(String displayName) {
        realmSet$displayName(displayName);
    }

    public Boolean getActive() {
        return realmGet$isActive();
    }

    public void setActive(Boolean active) {
        realmSet$isActive(active);
    }

    public Boolean getSuperUser() {
        return realmGet$isSuperUser();
    }

    public void setSuperUser(Boolean superUser) {
        realmSet$isSuperUser(superUser);
    }

    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public String getLandlinePhone() {
        return realmGet$landlinePhone();
    }

    public void setLandlinePhone(String landlinePhone) {
        realmSet$landlinePhone(landlinePhone);
    }

    public String getMobilePhone() {
        return realmGet$mobilePhone();
    }

    public void setMobilePhone(String mobilePhone) {
        realmSet$mobilePhone(mobilePhone);
    }

    public String getLanguage() {
        return realmGet$language();
    }

    public void setLanguage(String language) {
        realmSet$language(language);
    }

    public String getRole() {
        return realmGet$role();
    }

    /**
     * Converts on every call through RoleMember.enumOf; nothing is cached, so a changed role is
     * seen at once.
     */
    public RoleMember getRoleType() {
        return RoleMember.enumOf(realmGet$role());
    }

    public void setRole(String role) {
        realmSet$role(role);
    }

    /**
     * Returns the stored count, which is independent of getTenants().
     */
    public int getTenant_count() {
        return realmGet$tenant_count();
    }

    public void setTenant_count(int tenant_count) {
        realmSet$tenant_count(tenant_count);
    }

    /**
     * Returns the live list, so changes made through it change this creator.
     */
    public RealmList<String> getTenants() {
        return realmGet$tenants();
    }

    public void setTenants(RealmList<String> tenants) {
        realmSet$tenants(tenants);
    }

    public RealmList<String> getGroups() {
        return realmGet$groups();
    }

    public void setGroups(RealmList<String> groups) {
        realmSet$groups(groups);
    }

    public String getAvatar() {
        return realmGet$avatar();
    }

    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    /**
     * Compares every persisted field, including password, role and both lists. The display name is
     * compared as getDisplayName reads it.
     */
    @Override
    public boolean equals(Object o) {
        // Identity short-circuits before any field is read.
        if (this == o) return true;
        // instanceof, unlike a class check, lets a managed proxy subclass equal an unmanaged
        // Creator with the same values.
        if (!(o instanceof Creator)) return false;
        Creator creator = (Creator) o;
        // isActive and isSuperUser are compared through realmGet$ because their public getters
        // have different names; everything else goes through the getters.
        return getTenant_count() == creator.getTenant_count() && Objects.equals(getId(), creator.getId()) && Objects.equals(getUsername(), creator.getUsername()) && Objects.equals(getFirstName(), creator.getFirstName()) && Objects.equals(getLastName(), creator.getLastName()) && Objects.equals(getEmail(), creator.getEmail()) && Objects.equals(getDisplayName(), creator.getDisplayName()) && Objects.equals(realmGet$isSuperUser(), creator.realmGet$isSuperUser()) && Objects.equals(getAvatar(), creator.getAvatar()) && Objects.equals(getCity(), creator.getCity()) && Objects.equals(getLandlinePhone(), creator.getLandlinePhone()) && Objects.equals(getMobilePhone(), creator.getMobilePhone()) && Objects.equals(getPassword(), creator.getPassword()) && Objects.equals(realmGet$isActive(), creator.realmGet$isActive()) && Objects.equals(getLanguage(), creator.getLanguage()) && Objects.equals(getTenants(), creator.getTenants()) && Objects.equals(getGroups(), creator.getGroups()) && Objects.equals(getRole(), creator.getRole());
    }

    @Override
    public int hashCode() {
        // Every value hashed here is also compared in equals, so equal creators always get equal
        // hashes. id, password, role and both lists are left out, so they never change the hash.
        return new HashCodeBuilder()
                .append(realmGet$firstName())
                .append(realmGet$lastName())
                .append(realmGet$email())
                .append(realmGet$mobilePhone())
                .append(realmGet$tenant_count())
                .append(realmGet$tenant_count())
                .append(realmGet$landlinePhone())
                .append(realmGet$avatar())
                .append(getDisplayName())
                .append(realmGet$isActive())
                .append(realmGet$isSuperUser())
                .append(realmGet$email())
                .append(realmGet$city())
                .append(realmGet$language())
                .append(realmGet$username())
                .toHashCode();
    }

    /**
     * These field-backed bodies serve unmanaged instances; a managed proxy replaces each one.
     */
    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$displayName() {
        return displayName;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$firstName() {
        return firstName;
    }

    /**
     * Declared with a raw RealmList; the public getters and setters add the String element type
     * through unchecked conversion.
     */
    @Override
    public RealmList realmGet$groups() {
        return groups;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Boolean realmGet$isActive() {
        return isActive;
    }

    @Override
    public Boolean realmGet$isSuperUser() {
        return isSuperUser;
    }

    @Override
    public String realmGet$landlinePhone() {
        return landlinePhone;
    }

    @Override
    public String realmGet$language() {
        return language;
    }

    @Override
    public String realmGet$lastName() {
        return lastName;
    }

    @Override
    public String realmGet$mobilePhone() {
        return mobilePhone;
    }

    @Override
    public String realmGet$password() {
        return password;
    }

    @Override
    public String realmGet$role() {
        return role;
    }

    @Override
    public int realmGet$tenant_count() {
        return tenant_count;
    }

    @Override
    public RealmList realmGet$tenants() {
        return tenants;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$displayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$firstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Stores the given list reference without copying it.
     */
    @Override
    public void realmSet$groups(RealmList groups) {
        this.groups = groups;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$isActive(Boolean isActive) {
        this.isActive = isActive;
    }

    @Override
    public void realmSet$isSuperUser(Boolean isSuperUser) {
        this.isSuperUser = isSuperUser;
    }

    @Override
    public void realmSet$landlinePhone(String landlinePhone) {
        this.landlinePhone = landlinePhone;
    }

    @Override
    public void realmSet$language(String language) {
        this.language = language;
    }

    @Override
    public void realmSet$lastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void realmSet$mobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    @Override
    public void realmSet$password(String password) {
        this.password = password;
    }

    @Override
    public void realmSet$role(String role) {
        this.role = role;
    }

    @Override
    public void realmSet$tenant_count(int tenant_count) {
        this.tenant_count = tenant_count;
    }

    @Override
    public void realmSet$tenants(RealmList tenants) {
        this.tenants = tenants;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }
}
