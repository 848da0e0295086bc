/*
 * Describes a group record: a string id, a numeric owner, city, name, image, two access-control
 * strings, an invitation code, a list of numeric member ids and a role string. Values arrive from
 * JSON under the @SerializedName keys and are kept in Realm. Getters and setters pass through
 * realmGet$ and realmSet$ accessors, and getRoleType turns the stored role string into a
 * RoleMember value.
 */
package com.evveria.app.data.event.model;

import com.evveria.app.data.group.model.RoleMember;

import io.realm.RealmObject;
import io.realm.com_evveria_app_data_event_model_GroupEventRealmProxyInterface;
import io.realm.RealmList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupEvent extends RealmObject implements com_evveria_app_data_event_model_GroupEventRealmProxyInterface {

    @Expose
    @SerializedName("users_role")
    private String usersRole;

    @Expose
    @SerializedName("id")
    private String id;
    /**
     * owner is a primitive long, so a JSON payload without this key leaves it at 0 rather than
     * null.
     */
    @Expose
    @SerializedName("owner")
    private long owner;
    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("name")
    private String name;
    /**
     * The JSON key here is camel case, lastUpdate, unlike the snake_case keys of the other fields,
     * so a payload must use exactly that spelling.
     */
    @Expose
    @SerializedName("lastUpdate")
    private String lastUpdate;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * Both access-control values are kept as raw strings; nothing in this class interprets them.
     */
    @Expose
    @SerializedName("acl_edit_events")
    private String aclEditEvents;
    @Expose
    @SerializedName("acl_edit_group_info")
    private String aclEditGroupInfo;

    /**
     * The underscore in this name also appears in realmGet$invitation_code and
     * realmSet$invitation_code, both overridden from com_evveria_app_data_event_model_GroupEventRealmProxyInterface. A rename has to change all three
     * together.
     */
    @Expose
    @SerializedName("invitation_code")
    private String invitation_code;

    /**
     * Member ids are kept as a Realm list of longs, and the field is null until it is set or
     * filled from JSON.
     */
    @Expose
    @SerializedName("members")
    private RealmList<Long> members;

    public String getLastUpdate() {
        return realmGet$lastUpdate();
    }

    public void setLastUpdate(String lastUpdate) {
        realmSet$lastUpdate(lastUpdate);
    }

    public String getImage() {
        return realmGet$image();
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public String getAclEditEvents() {

        return realmGet$aclEditEvents();
    }

    public void setAclEditEvents(String aclEditEvents) {
        realmSet$aclEditEvents(aclEditEvents);
    }

    public String getAclEditGroupInfo() {
        return realmGet$aclEditGroupInfo();
    }

    public void setAclEditGroupInfo(String aclEditGroupInfo) {
        realmSet$aclEditGroupInfo(aclEditGroupInfo);
    }

    public String getInvitation_code() {
        return realmGet$invitation_code();
    }

    public void setInvitation_code(String invitation_code) {
        realmSet$invitation_code(invitation_code);
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it change this
     * object's members.
     */
    public RealmList<Long> getMembers() {
        return realmGet$members();
    }

    public void setMembers(RealmList<Long> members) {
        realmSet$members(members);
    }

    public String getUsersRole() {
        return realmGet$usersRole();
    }

    public void setUsersRole(String usersRole) {
        realmSet$usersRole(usersRole);
    }

    /**
     * The id is a string, unlike the numeric owner and member ids.
     */
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public long getOwner() {
        return realmGet$owner();
    }

    public void setOwner(long owner) {
        realmSet$owner(owner);
    }

    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Looks up the role by passing the raw usersRole string, possibly null, to RoleMember.enumOf;
     * what a null or unknown string maps to is decided there.
     */
    public RoleMember getRoleType() {
        return RoleMember.enumOf(realmGet$usersRole());

    }

    @Override
    public String realmGet$usersRole() {
        return usersRole;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public long realmGet$owner() {
        return owner;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$usersRole(String usersRole) {
        this.usersRole = usersRole;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$owner(long owner) {
        this.owner = owner;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$lastUpdate() {
        return lastUpdate;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public String realmGet$aclEditEvents() {
        return aclEditEvents;
    }

    @Override
    public String realmGet$aclEditGroupInfo() {
        return aclEditGroupInfo;
    }

    @Override
    public String realmGet$invitation_code() {
        return invitation_code;
    }

    /**
     * The members accessor pair uses the raw RealmList type, so getMembers and setMembers carry
     * the Long element type only by unchecked conversion.
     */
    @Override
    public RealmList realmGet$members() {
        return members;
    }

    @Override
    public void realmSet$lastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$aclEditEvents(String aclEditEvents) {
        this.aclEditEvents = aclEditEvents;
    }

    @Override
    public void realmSet$aclEditGroupInfo(String aclEditGroupInfo) {
        this.aclEditGroupInfo = aclEditGroupInfo;
    }

    @Override
    public void realmSet$invitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    @Override
    public void realmSet$members(RealmList members) {
        this.members = members;
    }
}
