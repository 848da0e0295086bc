/*
 * Holds one group as both a Gson-mapped API record and a Realm object. Every field except
 * distanceTo has a realmGet$/realmSet$ pair, and the public getters and setters go through those
 * pairs rather than the fields, so a managed Realm proxy can redirect them. The permission checks
 * parse the usersRole, aclEditEvents and aclEditGroupInfo strings with RoleMember.enumOf, where a
 * null or unknown value becomes GUEST. The tagged-member helpers create the users list on demand
 * before adding to it.
 */
package com.evveria.app.data.group.model;

import com.evveria.app.data.base.Creator;
import com.evveria.app.data.user.model.MemberFamily;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_evveria_app_data_group_model_GroupRealmProxyInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Group extends RealmObject implements com_evveria_app_data_group_model_GroupRealmProxyInterface {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("city")
    private String city;

    @Expose
    @SerializedName("note")
    private String description;

    @Expose
    @SerializedName("owner")
    private String owner;

    @Expose
    @SerializedName("is_new")
    private boolean isNew;

    @Expose
    @SerializedName("is_public")
    private boolean isPublic;

    /**
     * Count as sent by the server; this class stores it as given and never derives it from the
     * members list.
     */
    @Expose
    @SerializedName("members_count")
    private int membersСount;

    @Expose
    @SerializedName("events_count")
    private int eventsCount;

    @Expose
    @SerializedName("invitation_code")
    private String invitation_code;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("last_update")
    private String lastUpdate;

    @Expose
    @SerializedName("location_lat")
    private String locationLat;

    @Expose
    @SerializedName("location_lng")
    private String locationLng;

    @Expose
    @SerializedName("location_place_id")
    private String locationPlaceId;

    @Expose
    @SerializedName("join_url")
    private String joinUrl;

    /**
     * Raw role string that getRoleType and the role-based checks parse with RoleMember.enumOf, so
     * null, empty or an unmatched value such as "Admin" counts as GUEST.
     */
    @Expose
    @SerializedName("users_role")
    private String usersRole;

    @Expose
    @SerializedName("disable_notifications")
    private boolean isDisableNotifications;

    @Expose
    @SerializedName("disable_comments")
    private boolean isDisableComments;

    @Expose
    @SerializedName("statistic_event_name")
    private String statisticEventName;

    /**
     * Event-edit rule: only the exact value "admin" limits event editing to admins in the checks
     * below, and any other, missing or unknown value lets members edit.
     */
    @Expose
    @SerializedName("acl_edit_events")
    private String aclEditEvents;

    /**
     * Group-info edit rule, read the same way by isUserAllowedEdit and isRequiredAdminRule.
     */
    @Expose
    @SerializedName("acl_edit_group_info")
    private String aclEditGroupInfo;

    /**
     * Members as Creator records, kept apart from the users list of tagged MemberFamily entries;
     * equals compares both lists.
     */
    @Expose
    @SerializedName("members")
    private RealmList<Creator> members;

    /**
     * Backing list for the tagged-member methods; it stays null until JSON or one of the add or
     * update helpers sets it.
     */
    @Expose
    @SerializedName("users")
    private RealmList<MemberFamily> users;

    @Expose
    @SerializedName("user_is_subscribed")
    private boolean isUserSubscribed;


    /**
     * Only field without a realm accessor pair; its Expose turns off both Gson directions, so it
     * is filled locally through setDistanceTo and is not compared in equals.
     */
    @com.google.gson.annotations.Expose(serialize = false, deserialize = false)
    private float distanceTo;

    /**
     * Distance as the server's string, separate from the numeric distanceTo; equals compares this
     * one.
     */
    @Expose
    @SerializedName("distance")
    private String distance;

    public Group() {
        // a managed proxy sets up its object context first
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Groups start with comments disabled; Gson calls this no-arg constructor before setting
        // fields, so a response without disable_comments keeps true.
        realmSet$isDisableComments(true);
    }

    public String getStatisticEventName() {
        return realmGet$statisticEventName();
    }

    public void setStatisticEventName(String statisticEventName) {
        realmSet$statisticEventName(statisticEventName);
    }

    public boolean getIsUserSubscribed() {
        return realmGet$isUserSubscribed();
    }

    public void setIsUserSubscribed(boolean isUserSubscribed) {
        realmSet$isUserSubscribed(isUserSubscribed);
    }

    public String getDistance() {
        return realmGet$distance();
    }

    public void setDistance(String distance) {
        realmSet$distance(distance);
    }

    public float getDistanceTo() {
        return distanceTo;

    }

    public void setDistanceTo(float distanceTo){
        this.distanceTo = distanceTo;
    }

    public boolean isDisableNotifications() {
        return realmGet$isDisableNotifications();
    }

    public void setDisableNotifications(boolean disableNotifications) {
        realmSet$isDisableNotifications(disableNotifications);
    }

    public boolean isDisableComments() {
        return realmGet$isDisableComments();
    }

    public void setDisableComments(boolean disableComments) {
        realmSet$isDisableComments(disableComments);
    }

    public boolean isPublic() {
        return realmGet$isPublic();
    }

    public void setPublic(boolean aPublic) {
        realmSet$isPublic(aPublic);
    }

    public boolean isNew() {
        return realmGet$isNew();
    }

    public void setNew(boolean aNew) {
        realmSet$isNew(aNew);
    }

    public String getJoinUrl() {
        return realmGet$joinUrl();
    }

    public void setJoinUrl(String joinUrl) {
        realmSet$joinUrl(joinUrl);
    }

    public String getInvitation_code() {
        return realmGet$invitation_code();
    }

    public void setInvitation_code(String invitation_code) {
        realmSet$invitation_code(invitation_code);
    }

    /**
     * Admin rights here mean ADMIN only; CREATOR is left out, unlike isAdmin, so a creator gets no
     * shortcut in isUserAllowedEdit.
     */
    private boolean isGrantedAdminRules() {
        return getRoleType() == RoleMember.ADMIN;
    }

    public RealmList<Creator> getMembers() {
        return realmGet$members();
    }

    /**
     * Requires the members list to be non-null; unlike the tagged-member helpers, this method does
     * not create it.
     */
    public void addMembers(List<Creator> members) {
        realmGet$members().addAll(members);
    }

    public void setMembers(RealmList<Creator> members) {
        realmSet$members(members);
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

    public String getUsersRole() {
        return realmGet$usersRole();
    }

    public void setUsersRole(String usersRole) {
        realmSet$usersRole(usersRole);
    }

    public String getOwner() {
        return realmGet$owner();
    }

    public void setOwner(String owner) {
        realmSet$owner(owner);
    }


    public int getEventsCount() {
        return realmGet$eventsCount();
    }

    public void setEventsCount(int eventsCount) {
        realmSet$eventsCount(eventsCount);
    }

    public int getMembersСount() {
        return realmGet$membersСount();
    }

    public void setMembersСount(int membersСount) {
        realmSet$membersСount(membersСount);
    }

    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public String getLastUpdate() {
        return realmGet$lastUpdate();
    }

    public void setLastUpdate(String lastUpdate) {
        realmSet$lastUpdate(lastUpdate);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }


    public String getLocationLat() {
        return realmGet$locationLat();
    }

    public void setLocationLat(String locationLat) {
        realmSet$locationLat(locationLat);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getImage() {
        return realmGet$image();
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getLocationLng() {
        return realmGet$locationLng();
    }


    public void setLocationLng(String locationLng) {
        realmSet$locationLng(locationLng);
    }

    public String getLocationPlaceId() {
        return realmGet$locationPlaceId();
    }


    public void setLocationPlaceId(String locationPlaceId) {
        realmSet$locationPlaceId(locationPlaceId);
    }

    /**
     * The role decides first: ADMIN passes, and MEMBER passes unless aclEditEvents is exactly
     * "admin". CREATOR, GUEST and any unknown or null role fall to the default and fail. Example:
     * role "member" with a null rule parses the rule as GUEST, and GUEST != ADMIN gives true; role
     * "creator" gives false whatever the rule.
     */
    public boolean isAddEditEventsAvailable() {
        switch (RoleMember.enumOf(realmGet$usersRole())) {
            case ADMIN:
                return true;
            case MEMBER:
                RoleMember rule = RoleMember.enumOf(realmGet$aclEditEvents());
                return rule != RoleMember.ADMIN;
            default: {
                return false;
            }
        }
    }

    /**
     * Treats CREATOR as admin too, unlike isGrantedAdminRules.
     */
    public boolean isAdmin(){
        return getRoleType() == RoleMember.ADMIN || getRoleType() == RoleMember.CREATOR;
    }

    /**
     * Unlike isAddEditEventsAvailable, creators pass here and guests are judged by the rule alone.
     * Example: role "guest" with aclEditEvents "member" gives true; with "admin" it gives false.
     */
    public boolean isAllowedAddEvent(){
        RoleMember rule = RoleMember.enumOf(getAclEditEvents());
        if(isAdmin()) return true;
        return rule != RoleMember.ADMIN;
    }

    /**
     * Never null, because enumOf falls back to GUEST.
     */
    public RoleMember getRoleType(){
        return RoleMember.enumOf(realmGet$usersRole());
    }

    /**
     * Also true when usersRole is null, empty or unrecognised, since those parse as GUEST.
     */
    public boolean isGuest(){
        return getRoleType() == RoleMember.GUEST;
    }

    /**
     * Only ADMIN skips the rule. Everyone else, creators included, may edit unless
     * aclEditGroupInfo is exactly "admin". Example: role "creator" with rule "admin" gives false.
     */
    public boolean isUserAllowedEdit(){
        if(isGrantedAdminRules()) return true;
        RoleMember rule = RoleMember.enumOf(getAclEditGroupInfo());
        return rule != RoleMember.ADMIN;
    }

    /**
     * Ignores the user's role and reports only whether the event rule is open, meaning anything
     * other than "admin".
     */
    public boolean isGrantedEditableForAllUsers() {
        RoleMember rule = RoleMember.enumOf(getAclEditEvents());
        return rule != RoleMember.ADMIN;
    }

    /**
     * True only for the exact value "admin"; for any role other than ADMIN, isUserAllowedEdit
     * returns the negation of this.
     */
    public boolean isRequiredAdminRule() {
        return RoleMember.enumOf(getAclEditGroupInfo()) == RoleMember.ADMIN;
    }

    /**
     * Compares a chosen subset of fields. city, owner, eventsCount, invitation_code, lastUpdate,
     * joinUrl, the two disable flags, statisticEventName, isUserSubscribed and distanceTo are
     * ignored, so groups differing only in those are equal. Because the test uses getClass, an
     * instance of a subclass such as a Realm proxy never equals a plain Group.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Group group = (Group) o;

        if (realmGet$isNew() != group.realmGet$isNew()) return false;
        if (realmGet$isPublic() != group.realmGet$isPublic()) return false;
        if (realmGet$membersСount() != group.realmGet$membersСount()) return false;
        if (!Objects.equals(realmGet$id(), group.realmGet$id())) return false;
        if (!Objects.equals(realmGet$name(), group.realmGet$name())) return false;
        if (!Objects.equals(realmGet$description(), group.realmGet$description()))
            return false;
        if (!Objects.equals(realmGet$image(), group.realmGet$image())) return false;
        if (!Objects.equals(realmGet$members(), group.realmGet$members()))
            return false;
        if (!Objects.equals(realmGet$locationLat(), group.realmGet$locationLat()))
            return false;
        if (!Objects.equals(realmGet$locationLng(), group.realmGet$locationLng()))
            return false;
        if (!Objects.equals(realmGet$locationPlaceId(), group.realmGet$locationPlaceId()))
            return false;

        if (!Objects.equals(realmGet$usersRole(), group.realmGet$usersRole())) return false;
        if (!Objects.equals(realmGet$aclEditEvents(), group.realmGet$aclEditEvents()))
            return false;
        if (!Objects.equals(realmGet$aclEditGroupInfo(), group.realmGet$aclEditGroupInfo()))
            return false;
        if (!Objects.equals(realmGet$distance(), group.realmGet$distance())) return false;
        return Objects.equals(realmGet$users(), group.realmGet$users());
    }

    /**
     * Hashes only id and name, both of which equals compares, so equal groups share a hash; groups
     * that differ only in other fields collide.
     */
    @Override
    public int hashCode() {
        return Objects.hash(realmGet$id(), realmGet$name());
    }

    /**
     * Builds a fresh list of ids in list order, empty when no tagged list exists; changing the
     * result leaves the group untouched.
     */
    public ArrayList<String> getTaggedMemberIds() {
        ArrayList<String> memberIds = new ArrayList<>();
        if (getTaggedMembers() != null) {
            for(MemberFamily m: getTaggedMembers()){
                memberIds.add(m.getId());
            }
        }
        return memberIds;
    }

    public void setTaggedMembers(RealmList<MemberFamily> users) {
        realmSet$users(users);
    }

    public RealmList<MemberFamily> getTaggedMembers() {
        return realmGet$users();
    }

    /**
     * Creates an empty list first when none is set, so tagging works on a group parsed without
     * users.
     */
    public void addTaggedMember(MemberFamily member) {
        if (realmGet$users() == null) {
            realmSet$users(new RealmList<>());
        }
        realmGet$users().add(member);

    }

    /**
     * Uses the same lazy creation as addTaggedMember, then appends every entry; existing tags stay
     * and duplicates are not filtered.
     */
    public void addTaggedMembers(List<MemberFamily> users) {
        if (realmGet$users() == null) {
            realmSet$users(new RealmList<>());
        }
        realmGet$users().addAll(users);
    }

    /**
     * Replaces the tags. A missing list is created, and an existing one is cleared and reused, so
     * the same list instance ends up holding only the new entries. Example: tags [a, b] updated
     * with [c] leave [c].
     */
    public void updateTaggedMember(List<MemberFamily> users) {
        if (realmGet$users() == null) {
            realmSet$users(new RealmList<>());
        }else{
            realmGet$users().clear();
        }
        realmGet$users().addAll(users);

    }
    /**
     * Returns the same list as getTaggedMembers.
     */
    public RealmList<MemberFamily> getUsers() {
        return realmGet$users();
    }


    /**
     * The realmGet$/realmSet$ methods from here on are the plain field accessors for an unmanaged
     * object; the public methods above call them so a subclass such as a Realm proxy can override
     * storage.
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
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$city() {
        return this.city;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public String realmGet$owner() {
        return this.owner;
    }

    @Override
    public void realmSet$owner(String owner) {
        this.owner = owner;
    }

    @Override
    public boolean realmGet$isNew() {
        return this.isNew;
    }

    @Override
    public void realmSet$isNew(boolean isNew) {
        this.isNew = isNew;
    }

    @Override
    public boolean realmGet$isPublic() {
        return this.isPublic;
    }

    @Override
    public void realmSet$isPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    @Override
    public int realmGet$membersСount() {
        return this.membersСount;
    }

    @Override
    public void realmSet$membersСount(int membersСount) {
        this.membersСount = membersСount;
    }

    @Override
    public int realmGet$eventsCount() {
        return this.eventsCount;
    }

    @Override
    public void realmSet$eventsCount(int eventsCount) {
        this.eventsCount = eventsCount;
    }

    @Override
    public String realmGet$invitation_code() {
        return this.invitation_code;
    }

    @Override
    public void realmSet$invitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    @Override
    public String realmGet$image() {
        return this.image;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public String realmGet$lastUpdate() {
        return this.lastUpdate;
    }

    @Override
    public void realmSet$lastUpdate(String lastUpdate) {

        this.lastUpdate = lastUpdate;
    }

    @Override
    public String realmGet$locationLat() {
        return this.locationLat;
    }

    @Override
    public void realmSet$locationLat(String locationLat) {
        this.locationLat = locationLat;

    }

    @Override
    public String realmGet$locationLng() {
        return this.locationLng;
    }

    @Override
    public void realmSet$locationLng(String locationLng) {
        this.locationLng = locationLng;

    }

    @Override
    public String realmGet$locationPlaceId() {
        return this.locationPlaceId;
    }

    @Override
    public void realmSet$locationPlaceId(String locationPlaceId) {
        this.locationPlaceId = locationPlaceId;

    }

    @Override
    public String realmGet$joinUrl() {
        return this.joinUrl;
    }

    @Override
    public void realmSet$joinUrl(String joinUrl) {
        this.joinUrl = joinUrl;
    }

    @Override
    public String realmGet$usersRole() {
        return this.usersRole;
    }

    @Override
    public void realmSet$usersRole(String usersRole) {
        this.usersRole = usersRole;
    }

    @Override
    public boolean realmGet$isDisableNotifications() {
        return this.isDisableNotifications;
    }

    @Override
    public void realmSet$isDisableNotifications(boolean isDisableNotifications) {
        this.isDisableNotifications = isDisableNotifications;
    }

    @Override
    public boolean realmGet$isDisableComments() {
        return this.isDisableComments;
    }

    @Override
    public void realmSet$isDisableComments(boolean isDisableComments) {
        this.isDisableComments = isDisableComments;
    }

    @Override
    public String realmGet$statisticEventName() {
        return this.statisticEventName;
    }

    @Override
    public void realmSet$statisticEventName(String statisticEventName) {
        this.statisticEventName = statisticEventName;
    }

    @Override
    public String realmGet$aclEditEvents() {
        return this.aclEditEvents;
    }

    @Override
    public void realmSet$aclEditEvents(String aclEditEvents) {
        this.aclEditEvents = aclEditEvents;
    }

    @Override
    public String realmGet$aclEditGroupInfo() {
        return this.aclEditGroupInfo;
    }

    @Override
    public void realmSet$aclEditGroupInfo(String aclEditGroupInfo) {
        this.aclEditGroupInfo = aclEditGroupInfo;
    }

    /**
     * Declared with the raw RealmList type, so there is no element-type check here; getMembers
     * hands it out as RealmList<Creator>.
     */
    @Override
    public RealmList realmGet$members() {
        return this.members;
    }

    @Override
    public void realmSet$members(RealmList members) {
        this.members = members;
    }

    /**
     * Also a raw type; getTaggedMembers and getUsers hand it out as RealmList<MemberFamily>.
     */
    @Override
    public RealmList realmGet$users() {
        return this.users;
    }

    @Override
    public void realmSet$users(RealmList users) {
        this.users = users;
    }

    @Override
    public boolean realmGet$isUserSubscribed() {
        return this.isUserSubscribed;
    }

    @Override
    public void realmSet$isUserSubscribed(boolean isUserSubscribed) {
        this.isUserSubscribed = isUserSubscribed;
    }

    @Override
    public String realmGet$distance() {
        return this.distance;
    }

    @Override
    public void realmSet$distance(String distance) {
        this.distance = distance;
    }
}
