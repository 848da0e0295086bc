/*
 * Realm-persisted description of a group, mapped to JSON through Gson's SerializedName keys:
 * identity, owner, member list, location, invitation code and subscription fields. As in Document,
 * public getters and setters route through realmGet$/realmSet$ accessors, so a Realm proxy
 * subclass can serve managed instances from the database while plain instances use the fields.
 * Every value except members is held as a String exactly as it appears in the JSON, including the
 * coordinates and the is_new and user_is_subscribed values, so callers convert as needed.
 */
package com.evveria.app.data.document.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_evveria_app_data_document_model_DocumentGroupRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import com.google.gson.annotations.SerializedName;

public class DocumentGroup extends RealmObject
        implements com_evveria_app_data_document_model_DocumentGroupRealmProxyInterface {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * Member entries are plain strings in a RealmList, which Realm can store directly. The list
     * stays null on an unmanaged group whose JSON had no "members" key.
     */
    @SerializedName("members")
    private RealmList<String> members;

    @SerializedName("owner")
    private String owner;

    @SerializedName("note")
    private String note;

    /**
     * Held as text rather than boolean, so whatever the JSON carries is kept unchanged and callers
     * must compare strings.
     */
    @SerializedName("is_new")
    private String isNew;

    @SerializedName("user_is_subscribed")
    private String userIsSubscribed;

    @SerializedName("city")
    private String city;

    /**
     * Timestamp kept as the raw JSON string; nothing here parses or compares it.
     */
    @SerializedName("last_update")
    private String lastUpdate;

    /**
     * Longitude and latitude are received and stored as strings. Numeric use needs parsing, which
     * throws for null or non-numeric text.
     */
    @SerializedName("location_lng")
    private String locationLng;

    @SerializedName("location_place_id")
    private String locationPlaceId;

    @SerializedName("invitation_code")
    private String invitationCode;

    @SerializedName("image")
    private String image;

    @SerializedName("location_lat")
    private String locationLat;

    /**
     * Attaches the Realm object context when this instance is a proxy; groups built with new skip
     * the branch and behave as plain objects.
     */
    public DocumentGroup() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCity() {
        return realmGet$city();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getImage() {
        return realmGet$image();
    }

    public String getInvitationCode() {
        return realmGet$invitationCode();
    }

    public String getIsNew() {
        return realmGet$isNew();
    }

    public String getLastUpdate() {
        return realmGet$lastUpdate();
    }

    public String getLocationLat() {
        return realmGet$locationLat();
    }

    public String getLocationLng() {
        return realmGet$locationLng();
    }

    public String getLocationPlaceId() {
        return realmGet$locationPlaceId();
    }

    /**
     * For a managed group this returns the database-backed list, so changing it needs a write
     * transaction. For an unmanaged group it is the field itself and may be null.
     */
    public RealmList<String> getMembers() {
        return realmGet$members();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getNote() {
        return realmGet$note();
    }

    public String getOwner() {
        return realmGet$owner();
    }

    public String getUserIsSubscribed() {
        return realmGet$userIsSubscribed();
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public String realmGet$invitationCode() {
        return invitationCode;
    }

    @Override
    public String realmGet$isNew() {
        return isNew;
    }

    @Override
    public String realmGet$lastUpdate() {
        return lastUpdate;
    }

    @Override
    public String realmGet$locationLat() {
        return locationLat;
    }

    @Override
    public String realmGet$locationLng() {
        return locationLng;
    }

    @Override
    public String realmGet$locationPlaceId() {
        return locationPlaceId;
    }

    /**
     * Uses the raw RealmList type to match the proxy interface; getMembers restores the String
     * element type for callers.
     */
    @Override
    public RealmList realmGet$members() {
        return members;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    @Override
    public String realmGet$owner() {
        return owner;
    }

    @Override
    public String realmGet$userIsSubscribed() {
        return userIsSubscribed;
    }

    @Override
    public void realmSet$city(String str) {
        city = str;
    }

    @Override
    public void realmSet$id(String str) {
        id = str;
    }

    @Override
    public void realmSet$image(String str) {
        image = str;
    }

    @Override
    public void realmSet$invitationCode(String str) {
        invitationCode = str;
    }

    @Override
    public void realmSet$isNew(String str) {
        isNew = str;
    }

    @Override
    public void realmSet$lastUpdate(String str) {
        lastUpdate = str;
    }

    @Override
    public void realmSet$locationLat(String str) {
        locationLat = str;
    }

    @Override
    public void realmSet$locationLng(String str) {
        locationLng = str;
    }

    @Override
    public void realmSet$locationPlaceId(String str) {
        locationPlaceId = str;
    }

    /**
     * The default accessor keeps the caller's list reference itself rather than copying its
     * elements.
     */
    @Override
    public void realmSet$members(RealmList realmList) {
        members = realmList;
    }

    @Override
    public void realmSet$name(String str) {
        name = str;
    }

    @Override
    public void realmSet$note(String str) {
        note = str;
    }

    @Override
    public void realmSet$owner(String str) {
        owner = str;
    }

    @Override
    public void realmSet$userIsSubscribed(String str) {
        userIsSubscribed = str;
    }

    public void setCity(String str) {
        realmSet$city(str);
    }

    public void setId(String str) {
        realmSet$id(str);
    }

    public void setImage(String str) {
        realmSet$image(str);
    }

    public void setInvitationCode(String str) {
        realmSet$invitationCode(str);
    }

    public void setIsNew(String str) {
        realmSet$isNew(str);
    }

    public void setLastUpdate(String str) {
        realmSet$lastUpdate(str);
    }

    public void setLocationLat(String str) {
        realmSet$locationLat(str);
    }

    public void setLocationLng(String str) {
        realmSet$locationLng(str);
    }

    public void setLocationPlaceId(String str) {
        realmSet$locationPlaceId(str);
    }

    public void setMembers(RealmList<String> realmList) {
        realmSet$members(realmList);
    }

    public void setName(String str) {
        realmSet$name(str);
    }

    public void setNote(String str) {
        realmSet$note(str);
    }

    public void setOwner(String str) {
        realmSet$owner(str);
    }

    public void setUserIsSubscribed(String str) {
        realmSet$userIsSubscribed(str);
    }

    @Override
    public String toString() {
        // Reads through the accessors, so a managed group prints its stored values; members is
        // printed through the list's own toString.
        return
                "Group{" +
                        "owner = '" + realmGet$owner() + '\'' +
                        ",image = '" + realmGet$image() + '\'' +
                        ",note = '" + realmGet$note() + '\'' +
                        ",invitation_code = '" + realmGet$invitationCode() + '\'' +
                        ",user_is_subscribed = '" + realmGet$userIsSubscribed() + '\'' +
                        ",city = '" + realmGet$city() + '\'' +
                        ",is_new = '" + realmGet$isNew() + '\'' +
                        ",location_place_id = '" + realmGet$locationPlaceId() + '\'' +
                        ",location_lng = '" + realmGet$locationLng() + '\'' +
                        ",members = '" + realmGet$members() + '\'' +
                        ",last_update = '" + realmGet$lastUpdate() + '\'' +
                        ",name = '" + realmGet$name() + '\'' +
                        ",id = '" + realmGet$id() + '\'' +
                        ",location_lat = '" + realmGet$locationLat() + '\'' +
                        "}";
    }
}
