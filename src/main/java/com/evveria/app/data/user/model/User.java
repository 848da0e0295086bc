/*
 * Holds one user profile as a Realm-persisted object whose fields Gson fills from server JSON keys
 * named in @SerializedName. Fields without @Expose, such as apiVersion, features and partners, are
 * skipped when Gson is set to honor only exposed fields. Most methods are plain accessors. The
 * derived checks read stored state: isRequiredUpdate compares the server API version with the
 * client's, the subscription checks inspect the product id, and getDisplayName falls back to first
 * and last name. Equality and hashing both use only the id.
 */
package com.evveria.app.data.user.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class User extends RealmObject {

    /**
     * A new User starts with null groups and tenants lists, so callers must check for null before
     * iterating them.
     */
    public User() {
        this.setGroups(null);
        this.setTenants(null);
    }

    @Expose(serialize = false, deserialize = false)
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }


    /**
     * Numeric ids are stored as strings, so 42 becomes "42"; a null Integer goes through
     * String.valueOf(Object) and becomes the text "null".
     */
    public void setId(Integer id) {
        this.setId(String.valueOf(id));
    }

    public void setId(String id) {
        this.id = id;
    }

    @SerializedName("api_version")
    private String apiVersion;

    // An update is required when the server reports a newer API version than this client's.
    public boolean isRequiredUpdate() {
        // A missing or empty version never asks for an update.
        if (TextUtils.isEmpty(this.apiVersion))
            return false;

        // A version equal to the client's own "2" needs no update and skips parsing.
        if (this.apiVersion.equals("2")) {
            return false;
        } else {
            try {
                // Both sides are compared as integers, so "3" gives 2 < 3 and returns true, while
                // "1" gives false.
                int currentVersion = Integer.parseInt("2");
                int networkVersion = Integer.parseInt(this.apiVersion);

                return currentVersion < networkVersion;
            } catch (Exception e) {
                return ! this.apiVersion.equals("2");
            }
        }
    }

    @SerializedName("username")
    @Expose
    String username;

    @SerializedName("first_name")
    @Expose
    String firstName;

    @SerializedName("last_name")
    @Expose
    String lastName;

    @SerializedName("email")
    @Expose
    String email;

    @SerializedName("mobile_phone")
    @Expose
    String mobilePhone;

    @SerializedName("landline_phone")
    @Expose
    String landlinePhone;

    @SerializedName("display_name")
    @Expose
    String displayName;

    @SerializedName("avatar")
    @Expose
    String avatar;

    /**
     * Primitive, so a missing JSON key leaves it false.
     */
    @SerializedName("is_agree_to_receive_emails")
    @Expose
    private boolean isAgreeToReceiveEmails;

    public boolean isAgreeToReceiveEmails() {
        return isAgreeToReceiveEmails;
    }

    public void setAgreeToReceiveEmails(boolean agreeToReceiveEmails) {
        isAgreeToReceiveEmails = agreeToReceiveEmails;
    }

    /**
     * Boxed, so a missing key leaves null rather than false, and callers of getActive must handle
     * null.
     */
    @SerializedName("is_active")
    @Expose
    Boolean isActive;

    @SerializedName("is_superuser")
    @Expose
    Boolean isSuperUser;

    @SerializedName("city")
    @Expose
    String city;

    @SerializedName("language")
    @Expose
    String language;

    @SerializedName("subscription")
    @Expose
    PremiumSubscription subscription;

    /**
     * Primitive count, so it defaults to 0 when the server omits it.
     */
    @SerializedName("tenant_count")
    @Expose
    int tenant_count;

    @SerializedName("is_google_calendar_both_way")
    @Expose
    private boolean isGoogleCalendarBothWay;

    @SerializedName("credits_type")
    @Expose
    private String creditsType;

    @SerializedName("credits_amount")
    @Expose
    private int creditsAmount;

    @SerializedName("google_credentials")
    @Expose
    private String googleCredentials;

    public String getIcsToken() {
        return icsToken;
    }

    public void setIcsToken(String icsToken) {
        this.icsToken = icsToken;
    }

    @SerializedName("ics_token")
    @Expose
    private String icsToken;

    @SerializedName("ics_url")
    @Expose
    private String icsUrl;

    @SerializedName("news_view_time")
    @Expose
    private String newsViewTime;

    /**
     * Tenant entries arrive as plain strings in a Realm list.
     */
    @SerializedName("tenants")
    @Expose
    RealmList<String> tenants;

    public String getNewsViewTime() {
        return newsViewTime;
    }

    public void setNewsViewTime(String newsViewTime) {
        this.newsViewTime = newsViewTime;
    }

    public boolean isGoogleCalendarBothWay() {
        return isGoogleCalendarBothWay;
    }

    public void setGoogleCalendarBothWay(boolean googleCalendarBothWay) {
        isGoogleCalendarBothWay = googleCalendarBothWay;
    }

    public String getGoogleCredentials() {
        return googleCredentials;
    }

    public void setGoogleCredentials(String googleCredentials) {
        this.googleCredentials = googleCredentials;
    }

    public String getIcsUrl() {
        return icsUrl;
    }

    public void setIcsUrl(String icsUrl) {
        this.icsUrl = icsUrl;
    }

    public String getCreditsType() {
        return creditsType;
    }

    public void setCreditsType(String creditsType) {
        this.creditsType = creditsType;
    }

    public int getCreditsAmount() {
        return creditsAmount;
    }

    public void setCreditsAmount(int creditsAmount) {
        this.creditsAmount = creditsAmount;
    }

    @SerializedName("groups")
    @Expose
    RealmList<String> groups;

    public RealmList<String> getTenants() {
        return tenants;
    }

    public void setTenants(RealmList<String> tenants) {
        this.tenants = tenants;
    }

    /**
     * The JSON key "clans" maps to this families list.
     */
    @SerializedName("clans")
    @Expose
    private RealmList<FamilyInfo> families;

    @SerializedName("features")
    RealmList<String> features;


    @SerializedName("partner_products")
    RealmList<Partner> partners;

    public Boolean getActive() {
        return isActive;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public Boolean getSuperUser() {
        return isSuperUser;
    }

    public void setSuperUser(Boolean superUser) {
        isSuperUser = superUser;
    }

    public PremiumSubscription getSubscription() {
        return subscription;
    }

    public void setSubscription(PremiumSubscription subscription) {
        this.subscription = subscription;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getTenant_count() {
        return tenant_count;
    }

    public void setTenant_count(int tenant_count) {
        this.tenant_count = tenant_count;
    }

    /**
     * Any stored subscription, whatever its product, makes the user count as premium, and this
     * method is always the opposite of isPremium.
     */
    public boolean isNoSubscription() {
        return subscription == null;
    }

    public boolean isPremium() {
        return subscription != null;
    }

    /**
     * Each step guards against null before matching the product id exactly; any other id,
     * including a different casing, returns false. The three methods below follow the same pattern
     * with their own ids.
     */
    public boolean isMonthlySubscription() {
        return subscription != null && subscription.getProduct() != null && !TextUtils.isEmpty(subscription.getProduct().getId()) && subscription.getProduct().getId().equals("evveria_subscription_month_live");
    }

    public boolean isUltraMonthlySubscription() {
        return subscription != null && subscription.getProduct() != null && !TextUtils.isEmpty(subscription.getProduct().getId()) && subscription.getProduct().getId().equals("evveria_subscription_ultra_month");
    }

    public boolean isUltraAnnualSubscription() {
        return subscription != null && subscription.getProduct() != null && !TextUtils.isEmpty(subscription.getProduct().getId()) && subscription.getProduct().getId().equals("evveria_subscription_ultra_annual");
    }

    public boolean isAnnualSubscription() {
        return subscription != null && subscription.getProduct() != null && !TextUtils.isEmpty(subscription.getProduct().getId()) && subscription.getProduct().getId().equals("evveria_subscription_annual_live");
    }

    public RealmList<FamilyInfo> getFamilies() {
        return families;
    }

    public void setFamilies(RealmList<FamilyInfo> families) {
        this.families = families;
    }

    public RealmList<Partner> getPartners() {
        return partners;
    }

    public void setPartners(RealmList<Partner> partners) {
        this.partners = partners;
    }

    public RealmList<String> getFeatures() {
        return features;
    }

    public void setFeatures(RealmList<String> features) {
        this.features = features;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * An empty or null display name falls back to first and last name joined by a space, so ""
     * with first name "A" and last name "B" gives "A B". If those names are null, each one appears
     * as the text "null".
     */
    public String getDisplayName() {
        return TextUtils.isEmpty(this.displayName) ? this.firstName + " " + this.lastName : this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLandlinePhone() {
        return landlinePhone;
    }

    public void setLandlinePhone(String landlinePhone) {
        this.landlinePhone = landlinePhone;
    }

    public RealmList<String> getGroups() {
        return groups;
    }

    public void setGroups(RealmList<String> groups) {
        this.groups = groups;
    }

    @Override
    public boolean equals(Object o) {
        // Stays false for null or for an object of a different runtime class, so only the same
        // class with an equal id counts as equal.
        boolean sameSame = false;

        if (o != null && o.getClass() == this.getClass()) {

            User user = (User) o;

            // Only ids are compared; two users with different profile fields but the same id are
            // equal.
            sameSame = this.getId().equals(user.getId());
        }

        return sameSame;
    }

    @Override
    public int hashCode() {

        // Hashes the id alone, as equals compares it, so editing a profile field keeps the hash.
        return new HashCodeBuilder()
                .append(id)
                .toHashCode();
    }
}
