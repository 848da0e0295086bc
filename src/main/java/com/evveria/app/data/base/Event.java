/*
 * Holds one event as a Realm model object that is filled from server JSON by the nested
 * EventDeserializer. The deserializer reads the JSON object one key at a time and writes through
 * the public setters and list helpers, which in turn go through the field-backed
 * realmGet$/realmSet$ accessor pairs. Start and end are each kept in three parallel string fields,
 * and getStartDate/getEndDate return the first non-empty one. Users and shares are kept both as
 * object lists and as id lists: the update methods clear the id list, so getUserIds/getShareIds
 * rebuild it from the objects on the next read. Permission helpers combine the creator, the group
 * role and server flags to decide edit and delete rights.
 */
package com.evveria.app.data.base;

import android.text.TextUtils;
import android.util.Log;

import app.util.DateUtils;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.evveria.app.data.event.local.EventMember;
import com.evveria.app.data.event.model.EventShare;
import com.evveria.app.data.event.model.File;
import com.evveria.app.data.event.model.GroupEvent;
import com.evveria.app.data.group.model.RoleMember;
import com.evveria.app.data.user.model.MemberFamily;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_evveria_app_data_base_EventRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import diff.Diffable;

/**
 * Implements the Realm proxy interface with plain field-backed realmGet$/realmSet$ methods. The
 * public getters and setters route through these accessors, except that comments, tags, lineIndex,
 * isDeleted, isSelected and isAvailableForAllMembers are read and written directly. Diffable is
 * satisfied through isTheSame, which relies on equals.
 */
public class Event extends RealmObject implements Diffable, com_evveria_app_data_base_EventRealmProxyInterface {

    /**
     * Stored as received, carried over by copy() and exposed through its getter and setter;
     * nothing in this class reads its content.
     */
    @Expose
    @SerializedName("acl_edit_event_info")
    private String aclEditEventInfo;
    /**
     * Part of equals; the deserializer reads it with getAsBoolean, and it stays false when the
     * all_day key is absent or null.
     */
    @Expose
    @SerializedName("all_day")
    private boolean allDay;
    /**
     * Server-given edit flag. isUserAllowedEdit falls back to it only after the creator, admin,
     * same-family and guest checks have not decided.
     */
    @Expose
    @SerializedName("allow_edit")
    private boolean allowEdit;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    /**
     * One of three end values; getEndDate tries endDate first, then this field, then dateTimeEnd.
     */
    @Expose
    @SerializedName("date_end")
    private String dateEnd;
    /**
     * One of three start values; getStartDate tries startDate first, then this field, then
     * dateTimeStart.
     */
    @Expose
    @SerializedName("date_start")
    private String dateStart;
    /**
     * Last fallback of getEndDate, returned even when it is null or empty.
     */
    @Expose
    @SerializedName("datetime_end")
    private String dateTimeEnd;
    /**
     * Last fallback of getStartDate, returned even when it is null or empty.
     */
    @Expose
    @SerializedName("datetime_start")
    private String dateTimeStart;
    @Expose
    @SerializedName("emoji")
    private String emoji;
    /**
     * Highest-priority end value in getEndDate. TextUtils.isEmpty treats null and a zero-length
     * string alike, so either makes getEndDate move on to dateEnd.
     */
    @Expose
    @SerializedName("end_date")
    private String endDate;
    /**
     * Works together with recurrenceRule in isSingleEvent: the event counts as part of a series
     * only when both strings are non-empty.
     */
    @Expose
    @SerializedName("event_serie")
    private String eventSerie;
    /**
     * Role string that the permission checks turn into a RoleMember through enumOf. When it is
     * null, isGroupEvent is false, even if group_id is set.
     */
    @Expose
    @SerializedName("group_user_role")
    private String groupUserRole;
    /**
     * Must be non-null and non-empty for isGroupEvent. isSharedWithCurrentGroup compares it with
     * the refId of the single share.
     */
    @Expose
    @SerializedName("group_id")
    private String group_id;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * Compared in equals and copied by copy(); the deserializer sets it from has_rsvp.
     */
    @Expose
    @SerializedName("has_rsvp")
    private boolean isHasRsvp;
    @Expose
    @SerializedName("user_is_subscribed")
    private boolean isUserSubscribed;
    /**
     * Server-computed flag. It grants edit rights in isUserAllowedEdit and is the final answer of
     * isUserAllowedDelete.
     */
    @Expose
    @SerializedName("is_user_and_creator_in_one_family")
    private boolean isUserAndCreatorInOneFamily;
    @Expose
    @SerializedName("limited_set")
    private boolean limitedSet;
    @Expose
    @SerializedName("location")
    private String location;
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
    @SerializedName("modified_at")
    private String modifiedAt;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("note")
    private String note;
    @Expose
    @SerializedName("public_url")
    private String publicUrl;
    @Expose
    @SerializedName("recurrence_rule")
    private String recurrenceRule;
    /**
     * Plain int, so it stays 0 when the reminder key is missing. equals boxes it for
     * Objects.equals, which gives the same result as comparing the two ints directly.
     */
    @Expose
    @SerializedName("reminder")
    private int reminder;
    @Expose
    @SerializedName("start_date")
    private String startDate;
    /**
     * Local tag list, null until the first addTags call. The Expose flags exclude it from both
     * directions only when Gson is built to honour Expose; the custom deserializer never touches
     * it.
     */
    @Expose(deserialize = false, serialize = false)
    private ArrayList<Integer> tags;
    /**
     * Local position value, set to -1 by the constructor and changed only by setLineIndex or copy.
     */
    @Expose(deserialize = false, serialize = false)
    private int lineIndex;

    /**
     * For a Realm proxy subclass, the object context is injected before anything else; lineIndex
     * is then set to -1 as its starting value for every instance.
     */
    public Event() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        lineIndex = -1;
    }

    /**
     * Creates the comments list on first use, so appending works on an Event that was just
     * constructed.
     */
    public void addComment(Comment comment) {
        if (comments == null)
            comments = new RealmList<>();
        comments.add(comment);
    }

    /**
     * Appends rather than replaces, so calling it twice with the same list leaves duplicate
     * comments.
     */
    public void addComments(RealmList<Comment> comments) {
        if (this.comments == null)
            this.comments = new RealmList<>();
        this.comments.addAll(comments);
    }

    /**
     * Same appending behaviour as the RealmList overload. The deserializer uses this overload with
     * a Gson-built ArrayList.
     */
    public void addComments(List<Comment> comments) {
        if (this.comments == null)
            this.comments = new RealmList<>();
        this.comments.addAll(comments);

    }

    /**
     * Creates the files list on first use and then appends the file.
     */
    public void addFile(File file) {
        if (realmGet$files() == null) {
            realmSet$files(new RealmList<>());
        }
        realmGet$files().add(file);
    }

    /**
     * Appends all files, creating the list on first use. The deserializer calls this once on a
     * fresh Event, so the list then holds exactly the parsed files.
     */
    public void addFiles(List<File> files) {
        if (realmGet$files() == null) {
            realmSet$files(new RealmList<>());
        }
        realmGet$files().addAll(files);
    }

    /**
     * Appends one participant. updateParticipants replaces the whole list instead.
     */
    public void addParticipant(EventMember eventMember) {
        if (realmGet$participants() == null) {
            realmSet$participants(new RealmList<>());
        }
        realmGet$participants().add(eventMember);
    }

    /**
     * Adds the share object only. A non-empty shareIds list is not updated here, and getShareIds
     * rebuilds it only when it is null or empty.
     */
    public void addShare(EventShare eventShare) {
        if (realmGet$shares() == null) {
            realmSet$shares(new RealmList<EventShare>());
        }
        realmGet$shares().add(eventShare);

    }

    /**
     * Replaces, not appends: an existing id list is cleared before the new ids are added. The
     * shares object list is left as it is. The deserializer uses this when the shares key holds
     * plain ids.
     */
    public void addShareIds(List<String> shareIds) {
        if (realmGet$shareIds() == null) {
            realmSet$shareIds(new RealmList<>());
        } else {
            realmGet$shareIds().clear();
        }
        realmGet$shareIds().addAll(shareIds);
    }

    /**
     * Appends one tag, creating the list on first use; duplicates are kept, and isContainsTag only
     * checks membership.
     */
    public void addTags(Integer tag) {
        if (tags == null) {
            tags = new ArrayList<>();
        }
        tags.add(tag);
    }

    /**
     * Adds the member object only; userIds is not touched. An id list that is already filled
     * therefore keeps its old content until it is cleared, for example by updateUsers.
     */
    public void addUser(MemberFamily familyMember) {
        if (realmGet$users() == null) {
            realmSet$users(new RealmList<>());
        }
        realmGet$users().add(familyMember);
    }

    /**
     * Appends a single id, unlike the List overload below, which replaces the whole id list.
     */
    public void addUserIds(String id) {
        if (realmGet$userIds() == null) {
            realmSet$userIds(new RealmList<>());
        }
        realmGet$userIds().add(id);
    }

    /**
     * Clears an existing id list before adding, so the result holds exactly the given ids. The
     * users object list is not changed.
     */
    public void addUserIds(List<String> ids) {
        if (realmGet$userIds() == null) {
            realmSet$userIds(new RealmList<>());
        } else {
            realmGet$userIds().clear();
        }
        realmGet$userIds().addAll(ids);
    }

    /**
     * Appends the refId of each share to shareIds and always leaves shareIds non-null. It does not
     * clear first, but getShareIds calls it only when the list is null or empty. So shares with
     * refIds a and b give exactly [a, b].
     */
    public void buildShareIds() {
        if (realmGet$shares() != null && realmGet$shares().size() > 0) {
            if (realmGet$shareIds() == null) {
                realmSet$shareIds(new RealmList<>());
            }
            // The raw RealmList from the accessor is cast so that each element can be read as an
            // EventShare.
            for (EventShare e : (RealmList<EventShare>) realmGet$shares()) {
                realmGet$shareIds().add(e.getRefId());
            }
        }
        // Also reached when shares is null or empty, so after this method shareIds is at least an
        // empty list and never null.
        if (realmGet$shareIds() == null) {
            realmSet$shareIds(new RealmList<>());
        }

    }

    /**
     * Same pattern as buildShareIds, using the id of each MemberFamily. getUserIds calls it only
     * when userIds is null or empty, so ids are not doubled on that path.
     */
    public void buildUserIds() {
        if (realmGet$users() != null && realmGet$users().size() > 0) {
            if (realmGet$userIds() == null) {
                realmSet$userIds(new RealmList<>());
            }
            // The raw RealmList is cast so that getId can be called on each member.
            for (MemberFamily e : (RealmList<MemberFamily>) realmGet$users()) {
                realmGet$userIds().add(e.getId());
            }
        }
        // Ensures userIds is non-null even when there are no users, so getUserIds never returns
        // null.
        if (realmGet$userIds() == null) {
            realmSet$userIds(new RealmList<>());
        }
    }

    /**
     * Copies field by field from source into this instance. The id, createdAt, modifiedAt,
     * commentsCount and the same-family flag are not copied, so the target keeps its own values
     * for those.
     */
    public void copy(Event source) {
        this.realmSet$startDate(source.realmGet$startDate());
        this.realmSet$endDate(source.realmGet$endDate());
        this.realmSet$dateStart(source.realmGet$dateStart());
        this.realmSet$dateEnd(source.realmGet$dateEnd());
        this.realmSet$dateTimeStart(source.realmGet$dateTimeStart());
        this.realmSet$dateTimeEnd(source.realmGet$dateTimeEnd());
        this.realmSet$allDay(source.realmGet$allDay());
        this.realmSet$name(source.realmGet$name());
        this.realmSet$emoji(source.realmGet$emoji());
        this.realmSet$location(source.realmGet$location());
        this.realmSet$locationLat(source.realmGet$locationLat());
        this.realmSet$locationLng(source.realmGet$locationLng());
        this.realmSet$locationPlaceId(source.realmGet$locationPlaceId());
        this.realmSet$note(source.realmGet$note());
        this.realmSet$image(source.realmGet$image());
        this.realmSet$group_id(source.realmGet$group_id());
        // Related objects such as the group, creator and modifier are assigned by reference, not
        // duplicated.
        this.realmSet$group(source.realmGet$group());
        this.realmSet$creator(source.realmGet$creator());
        this.realmSet$modifiedByUser(source.realmGet$modifiedByUser());
        // With the accessors in this class, the list fields are assigned by reference. Source and
        // target then share the same list objects, so a later updateUsers, updateShares or
        // updateParticipants on either one changes both.
        this.realmSet$files(source.realmGet$files());
        // comments, isDeleted, tags, isSelected, isAvailableForAllMembers and lineIndex are copied
        // through the fields directly, because they have no realm accessors here.
        this.comments = source.comments;
        this.realmSet$participants(source.realmGet$participants());
        this.realmSet$isUserSubscribed(source.realmGet$isUserSubscribed());
        this.isDeleted = source.isDeleted;
        this.realmSet$isHasRsvp(source.realmGet$isHasRsvp());
        this.realmSet$recurrenceRule(source.realmGet$recurrenceRule());
        this.realmSet$eventSerie(source.realmGet$eventSerie());
        this.tags = source.tags;
        this.realmSet$users(source.realmGet$users());
        this.realmSet$userIds(source.realmGet$userIds());
        this.realmSet$shares(source.realmGet$shares());
        this.realmSet$shareIds(source.realmGet$shareIds());
        this.isSelected = source.isSelected;
        this.realmSet$date(source.realmGet$date());
        this.isAvailableForAllMembers = source.isAvailableForAllMembers;
        this.lineIndex = source.lineIndex;
        this.realmSet$allowEdit(source.realmGet$allowEdit());
        this.realmSet$aclEditEventInfo(source.realmGet$aclEditEventInfo());
        this.realmSet$reminder(source.realmGet$reminder());
        this.realmSet$publicUrl(source.realmGet$publicUrl());
        this.realmSet$groupUserRole(source.realmGet$groupUserRole());
        this.realmSet$limitedSet(source.realmGet$limitedSet());
    }

    /**
     * Compares the flags, all six date strings, name, location, group id, recurrence, tags, users,
     * shares, both id lists, reminder, public url and role. id, note, emoji, image, creator, files
     * and comments are not compared, so two events that differ only in those fields are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so objects of different runtime classes,
        // subclasses included, never compare equal.
        if (o == null || getClass() != o.getClass()) return false;
        Event event = (Event) o;
        return realmGet$allDay() == event.realmGet$allDay() && realmGet$isHasRsvp() == event.realmGet$isHasRsvp() && Objects.equals(realmGet$startDate(), event.realmGet$startDate()) && Objects.equals(realmGet$endDate(), event.realmGet$endDate()) && Objects.equals(realmGet$dateStart(), event.realmGet$dateStart()) && Objects.equals(realmGet$dateEnd(), event.realmGet$dateEnd()) && Objects.equals(realmGet$dateTimeStart(), event.realmGet$dateTimeStart()) && Objects.equals(realmGet$dateTimeEnd(), event.realmGet$dateTimeEnd()) && Objects.equals(realmGet$name(), event.realmGet$name()) && Objects.equals(realmGet$location(), event.realmGet$location()) && Objects.equals(realmGet$group_id(), event.realmGet$group_id()) && Objects.equals(realmGet$recurrenceRule(), event.realmGet$recurrenceRule()) && Objects.equals(realmGet$eventSerie(), event.realmGet$eventSerie()) && Objects.equals(tags, event.tags) && Objects.equals(realmGet$users(), event.realmGet$users()) && Objects.equals(realmGet$userIds(), event.realmGet$userIds()) && Objects.equals(realmGet$shares(), event.realmGet$shares()) && Objects.equals(realmGet$shareIds(), event.realmGet$shareIds()) && Objects.equals(realmGet$reminder(), event.realmGet$reminder()) && Objects.equals(realmGet$publicUrl(), event.realmGet$publicUrl()) && Objects.equals(realmGet$groupUserRole(), event.realmGet$groupUserRole());
    }

    public String getAclEditEventInfo() {
        return realmGet$aclEditEventInfo();
    }

    /**
     * Returns the field itself; it stays null until a comment is added or setComments is called.
     */
    public RealmList<Comment> getComments() {
        return comments;
    }

    /**
     * Returns the count stored from comments_count, not the size of the comments list.
     */
    public int getCommentsCount() {
        return realmGet$commentsCount();
    }

    public String getCreatedAt() {
        return realmGet$createdAt();
    }

    public Creator getCreator() {
        return realmGet$creator();
    }

    public Date getDate() {
        return realmGet$date();
    }

    public String getDateEnd() {
        return realmGet$dateEnd();
    }


    public String getDateStart() {
        return realmGet$dateStart();
    }

    public String getDateTimeEnd() {
        return realmGet$dateTimeEnd();
    }

    public String getDateTimeStart() {
        return realmGet$dateTimeStart();
    }

    public String getEmoji() {
        return realmGet$emoji();
    }

    /**
     * Fallback chain: if endDate is null or empty and dateEnd holds a value, that value is
     * returned. If both are empty, dateTimeEnd is returned as it is, which may itself be null.
     */
    public String getEndDate() {

        if (!TextUtils.isEmpty(realmGet$endDate())) {
            return realmGet$endDate();
        } else if (!TextUtils.isEmpty(realmGet$dateEnd())) {
            return realmGet$dateEnd();
        } else {
            return realmGet$dateTimeEnd();
        }
    }

    public String getEventSerie() {
        return realmGet$eventSerie();
    }

    public RealmList<File> getFiles() {
        return realmGet$files();
    }

    public GroupEvent getGroup() {
        return realmGet$group();
    }

    public String getGroupUserRole() {
        return realmGet$groupUserRole();
    }

    public String getGroup_id() {
        return realmGet$group_id();
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    public String getImage() {
        return realmGet$image();
    }

    //last three comments
    public List<Comment> getLastComments() {
        // With five comments, start is 2 and end is 5, so the last three are copied into a new
        // ArrayList that later list changes do not affect. With three or fewer, the live comments
        // list itself is returned, not a copy.
        if (comments.size() > 3) {
            int start = comments.size() - 3;
            int end = comments.size();
            List<Comment> cs = comments.subList(start, end);
            return new ArrayList<>(cs);
        } else {
            return comments;
        }
    }

    public int getLineIndex() {
        return lineIndex;
    }

    public String getLocation() {
        return realmGet$location();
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

    public String getModifiedAt() {
        return realmGet$modifiedAt();
    }

    public Creator getModifiedByUser() {
        return realmGet$modifiedByUser();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getNote() {
        return realmGet$note();
    }

    public RealmList<EventMember> getParticipants() {
        return realmGet$participants();
    }

    public String getPublicUrl() {
        return realmGet$publicUrl();
    }

    public String getRecurrenceRule() {
        return realmGet$recurrenceRule();
    }

    public int getReminder() {
        return realmGet$reminder();
    }

    /**
     * Builds the ids from the share objects when the list is null or empty. Because updateShares
     * clears shareIds, the next call after an update reflects the new shares.
     */
    public RealmList<String> getShareIds() {
        if (realmGet$shareIds() == null || realmGet$shareIds().isEmpty()) {
            buildShareIds();
        }
        return realmGet$shareIds();
    }

    public RealmList<EventShare> getShares() {
        return realmGet$shares();
    }


    /**
     * Fallback chain: if startDate is null or empty and dateStart holds a value, that value is
     * returned. If both are empty, dateTimeStart is returned as it is, which may be null.
     */
    public String getStartDate() {

        if (!TextUtils.isEmpty(realmGet$startDate())) {
            return realmGet$startDate();
        } else if (!TextUtils.isEmpty(realmGet$dateStart())) {
            return realmGet$dateStart();
        } else {
            return realmGet$dateTimeStart();
        }
    }

    /**
     * Returns the same list as getUsers; there is only one underlying users field.
     */
    public RealmList<MemberFamily> getTaggedMembers() {
        return realmGet$users();

    }

    public ArrayList<Integer> getTags() {
        return tags;
    }

    /**
     * Rebuilds from users when the id list is null or empty. An id list filled directly through
     * addUserIds is returned as it is, even when users holds other members.
     */
    public RealmList<String> getUserIds() {
        if (realmGet$userIds() == null || realmGet$userIds().isEmpty()) {
            buildUserIds();
        }
        return realmGet$userIds();
    }

    public RealmList<MemberFamily> getUsers() {
        return realmGet$users();
    }

    /**
     * Hashes only seven fields (the six date strings and name), all of which equals also compares.
     * So equal events always hash equally, while events that differ only in other fields share a
     * hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(realmGet$startDate(), realmGet$endDate(), realmGet$dateStart(), realmGet$dateEnd(), realmGet$dateTimeStart(), realmGet$dateTimeEnd(), realmGet$name());
    }

    public boolean isAllDay() {
        return realmGet$allDay();
    }

    public boolean isAllowEdit() {
        return realmGet$allowEdit();
    }

    public boolean isAvailableForAllMembers() {
        return isAvailableForAllMembers;
    }

    /**
     * Returns false when no tag was ever added. Otherwise it relies on Integer.equals through
     * ArrayList.contains, so it compares values, not identity.
     */
    public boolean isContainsTag(Integer tag) {
        if (tags == null) return false;
        return tags.contains(tag);
    }

    /**
     * Returns false when userId or the creator is null; otherwise it compares the creator's id
     * with userId.
     */
    public boolean isCreator(String userId) {
        if (userId == null) {
            return false;
        }
        if (getCreator() == null) {
            return false;
        }
        return getCreator().getId().equals(userId);
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    /**
     * Needs both a role and a non-empty group_id. For example, role set with group_id "" gives
     * false, and role null with any group_id also gives false.
     */
    public boolean isGroupEvent() {
        return realmGet$groupUserRole() != null && realmGet$group_id() != null && !realmGet$group_id().isEmpty();
    }

    public boolean isHasRsvp() {
        return realmGet$isHasRsvp();
    }

    public boolean isLimitedSet() {
        return realmGet$limitedSet();
    }

    /**
     * Parses the start and end picked by getStartDate and getEndDate through
     * DateUtils.parseAnyDate. It returns true when DateUtils.isSameDate reports that they are not
     * on the same date.
     */
    public boolean isMultiDaysEvent() {

        return !DateUtils.isSameDate(DateUtils.parseAnyDate(getStartDate()), DateUtils.parseAnyDate(getEndDate()));
    }

    public boolean isSelected() {
        return isSelected;
    }

    //true only if the event is shared with its own group and nothing else
    public boolean isSharedWithCurrentGroup() {
        // A missing group_id means there is no own group to compare against, so the answer is
        // false straight away.
        if (realmGet$group_id() == null) {
            return false;
        }
        // With no shares at all, the event cannot be shared with its group.
        if (realmGet$shares() == null || realmGet$shares().isEmpty()) {
            return false;
        }
        // More than one share means the event reaches something besides its own group, so the
        // result is false even if one of those shares is the group.
        if (realmGet$shares().size() > 1) {
            return false;
        }
        // Example: group_id g1 with one share whose refId is g1 gives true; a single share with
        // refId g2 gives false.
        if (realmGet$shares().get(0) != null && ((EventShare) realmGet$shares().get(0)).getRefId().equals(realmGet$group_id())) {
            return true;
        }
        return false;
    }

    public boolean isSharesEmpty() {
        if (realmGet$shares() == null)
            return true;
        else
            return realmGet$shares().isEmpty();
    }

    /**
     * True when either string is null or empty. For example, a recurrence rule with no series id
     * still counts as single; only when both are set is the event treated as part of a series.
     */
    public boolean isSingleEvent() {
        return TextUtils.isEmpty(realmGet$recurrenceRule()) || TextUtils.isEmpty(realmGet$eventSerie());
    }

    /**
     * Diffable check: any non-Event gives false, and an Event is judged by equals, so the fields
     * that equals skips do not make two items differ.
     */
    @Override
    public Boolean isTheSame(Diffable diffable) {
        if (diffable instanceof Event) {
            return equals((Event) diffable);
        }
        return false;
    }

    /**
     * Checks are tried in order: creator, then a group admin on a group event, then the
     * same-family flag as the last answer. allowEdit and a guest role are not checked here, unlike
     * in isUserAllowedEdit.
     */
    public boolean isUserAllowedDelete(String userId) {
        //if user is a creator
        if (isUserCreator(userId)) return true;
        //if it is a group event and user is a group admin
        if (isGroupEvent() && RoleMember.enumOf(realmGet$groupUserRole()) == RoleMember.ADMIN) {
            return true;
        }
        // Logs the family flag at debug level before returning it as the final answer.
        Log.d("InOneFamily", "SwipeEnabled " + realmGet$isUserAndCreatorInOneFamily());
        return realmGet$isUserAndCreatorInOneFamily();
    }

    /**
     * The order decides the result. The same-family check runs before the guest check, so a guest
     * who shares a family with the creator can still edit. A guest outside that family gets false
     * without allowEdit being looked at; any other user falls through to allowEdit.
     */
    public boolean isUserAllowedEdit(String userId) {
        //if user is a creator
        if (isUserCreator(userId)) return true;
        //if it is a group event and user is a group admin
        if (isGroupEvent() && RoleMember.enumOf(realmGet$groupUserRole()) == RoleMember.ADMIN) {
            return true;
        }

        //if creator and user belong to the same family
        if (realmGet$isUserAndCreatorInOneFamily()) {
            return true;
        }
        //if this is a group event and user is a guest, read-only
        if (isGroupEvent() && RoleMember.enumOf(realmGet$groupUserRole()) == RoleMember.GUEST) {
            return false;
        }
        //based on api response
        return realmGet$allowEdit();
    }

    public boolean isUserAndCreatorInOneFamily() {
        return realmGet$isUserAndCreatorInOneFamily();
    }

    /**
     * Compares userId with the creator's id, and returns false when the event has no creator.
     */
    public boolean isUserCreator(String userId) {
        if (realmGet$creator() == null) {
            return false;
        }
        return userId.equals(realmGet$creator().getId());
    }

    /**
     * The null check on the role comes before enumOf, so enumOf is only called with a non-null
     * role.
     */
    public boolean isUserGroupAdmin() {
        if (realmGet$groupUserRole() == null) {
            return false;
        }
        return RoleMember.enumOf(realmGet$groupUserRole()) == RoleMember.ADMIN;
    }

    /**
     * Same as isUserGroupAdmin but checks for the MEMBER role; both return false when there is no
     * role string.
     */
    public boolean isUserGroupMember() {
        if (realmGet$groupUserRole() == null) {
            return false;
        }
        return RoleMember.enumOf(realmGet$groupUserRole()) == RoleMember.MEMBER;
    }

    public boolean isUserSubscribed() {
        return realmGet$isUserSubscribed();
    }

    public void setAclEditEventInfo(String aclEditEventInfo) {
        realmSet$aclEditEventInfo(aclEditEventInfo);
    }

    public void setAllDay(boolean allDay) {
        realmSet$allDay(allDay);
    }

    public void setAllowEdit(boolean allowEdit) {
        realmSet$allowEdit(allowEdit);
    }

    /**
     * Local flag, written straight to the field; the deserializer never sets it.
     */
    public void setAvailableForAllMembers(boolean availableForAllMembers) {
        isAvailableForAllMembers = availableForAllMembers;
    }

    public void setComments(RealmList<Comment> comments) {
        this.comments = comments;
    }

    public void setCommentsCount(int commentsCount) {
        realmSet$commentsCount(commentsCount);
    }

    public void setCreatedAt(String createdAt) {
        realmSet$createdAt(createdAt);
    }

    public void setCreator(Creator creator) {
        realmSet$creator(creator);
    }

    public void setDate(Date date) {
        realmSet$date(date);
    }

    public void setDateEnd(String dateEnd) {
        realmSet$dateEnd(dateEnd);
    }

    public void setDateStart(String dateStart) {
        realmSet$dateStart(dateStart);
    }

    public void setDateTimeEnd(String dateTimeEnd) {
        realmSet$dateTimeEnd(dateTimeEnd);
    }

    public void setDateTimeStart(String dateTimeStart) {
        realmSet$dateTimeStart(dateTimeStart);
    }

    /**
     * Writes the isDeleted field directly; no realm accessor exists for it in this class.
     */
    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setEmoji(String emoji) {
        realmSet$emoji(emoji);
    }

    public void setEndDate(String endDate) {
        realmSet$endDate(endDate);
    }

    public void setEventSerie(String eventSerie) {
        realmSet$eventSerie(eventSerie);
    }

    public void setFiles(RealmList<File> files) {
        realmSet$files(files);
    }

    public void setGroup(GroupEvent group) {
        realmSet$group(group);
    }

    public void setGroupUserRole(String groupUserRole) {
        realmSet$groupUserRole(groupUserRole);
    }

    public void setGroup_id(String group_id) {
        realmSet$group_id(group_id);
    }

    public void setHasRsvp(boolean hasRsvp) {
        realmSet$isHasRsvp(hasRsvp);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public void setLimitedSet(boolean limitedSet) {
        realmSet$limitedSet(limitedSet);
    }

    /**
     * Overrides the -1 set by the constructor.
     */
    public void setLineIndex(int lineIndex) {
        this.lineIndex = lineIndex;
    }

    public void setLocation(String location) {
        realmSet$location(location);
    }

    public void setLocationLat(String lat) {
        realmSet$locationLat(lat);
    }

    public void setLocationLng(String lng) {
        realmSet$locationLng(lng);
    }

    public void setLocationPlaceId(String locationPlaceId) {
        realmSet$locationPlaceId(locationPlaceId);
    }

    public void setModifiedAt(String modifiedAt) {
        realmSet$modifiedAt(modifiedAt);
    }

    public void setModifiedByUser(Creator modifiedByUser) {
        realmSet$modifiedByUser(modifiedByUser);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setNote(String note) {
        realmSet$note(note);
    }

    public void setParticipants(RealmList<EventMember> participants) {
        realmSet$participants(participants);
    }

    public void setPublicUrl(String publicUrl) {
        realmSet$publicUrl(publicUrl);
    }

    public void setRecurrenceRule(String recurrenceRule) {
        realmSet$recurrenceRule(recurrenceRule);
    }

    public void setReminder(int reminder) {
        realmSet$reminder(reminder);
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShares(RealmList<EventShare> shares) {
        realmSet$shares(shares);
    }

    public void setStartDate(String startDate) {
        realmSet$startDate(startDate);
    }

    /**
     * Replaces the users reference but leaves userIds alone, so stale ids stay until the id list
     * becomes empty or is cleared.
     */
    public void setTaggedMembers(RealmList<MemberFamily> users) {
        realmSet$users(users);
    }

    public void setUserAndCreatorInOneFamily(boolean userAndCreatorInOneFamily) {
        realmSet$isUserAndCreatorInOneFamily(userAndCreatorInOneFamily);
    }

    /**
     * Replaces the whole id list reference; passing null or an empty list makes the next
     * getUserIds rebuild from users.
     */
    public void setUserIds(RealmList<String> userIds) {
        realmSet$userIds(userIds);
    }

    public void setUserSubscribed(boolean userSubscribed) {
        realmSet$isUserSubscribed(userSubscribed);
    }

    /**
     * Reuses the existing list instance when there is one, so a caller that holds the list from
     * getParticipants sees the new content. Otherwise a new list is created.
     */
    public void updateParticipants(List<EventMember> participants) {
        if (realmGet$participants() == null) {
            realmSet$participants(new RealmList<>());
        } else {
            realmGet$participants().clear();
        }
        realmGet$participants().addAll(participants);
    }

    /**
     * Replaces the share objects in place and clears shareIds, so getShareIds rebuilds the ids
     * from these shares on its next call instead of returning the old ones.
     */
    public void updateShares(List<EventShare> shares) {
        if (realmGet$shares() == null) {
            realmSet$shares(new RealmList<EventShare>());
        } else {
            realmGet$shares().clear();
        }
        // Cleared rather than rebuilt here; building is left to the next getShareIds call.
        if (realmGet$shareIds() != null) {
            realmGet$shareIds().clear();
        }
        realmGet$shares().addAll(shares);
    }

    /**
     * Replaces the member objects in place and clears userIds, so getUserIds later derives the ids
     * from the new members.
     */
    public void updateUsers(List<MemberFamily> users) {
        if (realmGet$users() == null) {
            realmSet$users(new RealmList<>());
        } else {
            realmGet$users().clear();
        }
        if (realmGet$userIds() != null) {
            realmGet$userIds().clear();
        }
        realmGet$users().addAll(users);
    }

    /**
     * Field-backed getters for the proxy interface. Each returns the stored field exactly, with
     * none of the fallbacks in getStartDate/getEndDate or the lazy building in
     * getUserIds/getShareIds.
     */
    @Override
    public String realmGet$aclEditEventInfo() {
        return aclEditEventInfo;
    }

    @Override
    public boolean realmGet$allDay() {
        return allDay;
    }

    @Override
    public boolean realmGet$allowEdit() {
        return allowEdit;
    }

    @Override
    public int realmGet$commentsCount() {
        return commentsCount;
    }

    @Override
    public String realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public Creator realmGet$creator() {
        return creator;
    }

    @Override
    public Date realmGet$date() {
        return date;
    }

    @Override
    public String realmGet$dateEnd() {
        return dateEnd;
    }

    @Override
    public String realmGet$dateStart() {
        return dateStart;
    }

    @Override
    public String realmGet$dateTimeEnd() {
        return dateTimeEnd;
    }

    @Override
    public String realmGet$dateTimeStart() {
        return dateTimeStart;
    }

    @Override
    public String realmGet$emoji() {
        return emoji;
    }

    @Override
    public String realmGet$endDate() {
        return endDate;
    }

    @Override
    public String realmGet$eventSerie() {
        return eventSerie;
    }

    /**
     * Returns a raw RealmList; the typed public getters and the build methods supply the element
     * type by cast or by declared return type.
     */
    @Override
    public RealmList realmGet$files() {
        return files;
    }

    @Override
    public GroupEvent realmGet$group() {
        return group;
    }

    @Override
    public String realmGet$groupUserRole() {
        return groupUserRole;
    }

    @Override
    public String realmGet$group_id() {
        return group_id;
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
    public boolean realmGet$isHasRsvp() {
        return isHasRsvp;
    }

    @Override
    public boolean realmGet$isUserAndCreatorInOneFamily() {
        return isUserAndCreatorInOneFamily;
    }

    @Override
    public boolean realmGet$isUserSubscribed() {
        return isUserSubscribed;
    }

    @Override
    public boolean realmGet$limitedSet() {
        return limitedSet;
    }

    @Override
    public String realmGet$location() {
        return location;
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

    @Override
    public String realmGet$modifiedAt() {
        return modifiedAt;
    }

    @Override
    public Creator realmGet$modifiedByUser() {
        return modifiedByUser;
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
    public RealmList realmGet$participants() {
        return participants;
    }

    @Override
    public String realmGet$publicUrl() {
        return publicUrl;
    }

    @Override
    public String realmGet$recurrenceRule() {
        return recurrenceRule;
    }

    @Override
    public int realmGet$reminder() {
        return reminder;
    }

    @Override
    public RealmList realmGet$shareIds() {
        return shareIds;
    }

    @Override
    public RealmList realmGet$shares() {
        return shares;
    }

    @Override
    public String realmGet$startDate() {
        return startDate;
    }

    @Override
    public RealmList realmGet$userIds() {
        return userIds;
    }

    @Override
    public RealmList realmGet$users() {
        return users;
    }

    /**
     * Field-backed setters for the proxy interface; every public setter and copy() writes through
     * these.
     */
    @Override
    public void realmSet$aclEditEventInfo(String aclEditEventInfo) {
        this.aclEditEventInfo = aclEditEventInfo;
    }

    @Override
    public void realmSet$allDay(boolean allDay) {
        this.allDay = allDay;
    }

    @Override
    public void realmSet$allowEdit(boolean allowEdit) {
        this.allowEdit = allowEdit;
    }

    @Override
    public void realmSet$commentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$creator(Creator creator) {
        this.creator = creator;
    }

    @Override
    public void realmSet$date(Date date) {
        this.date = date;
    }

    @Override
    public void realmSet$dateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    @Override
    public void realmSet$dateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    @Override
    public void realmSet$dateTimeEnd(String dateTimeEnd) {
        this.dateTimeEnd = dateTimeEnd;
    }

    @Override
    public void realmSet$dateTimeStart(String dateTimeStart) {
        this.dateTimeStart = dateTimeStart;
    }

    @Override
    public void realmSet$emoji(String emoji) {
        this.emoji = emoji;
    }

    @Override
    public void realmSet$endDate(String endDate) {
        this.endDate = endDate;
    }

    @Override
    public void realmSet$eventSerie(String eventSerie) {
        this.eventSerie = eventSerie;
    }

    @Override
    public void realmSet$files(RealmList files) {
        this.files = files;
    }

    @Override
    public void realmSet$group(GroupEvent group) {
        this.group = group;
    }

    @Override
    public void realmSet$groupUserRole(String groupUserRole) {
        this.groupUserRole = groupUserRole;
    }

    @Override
    public void realmSet$group_id(String group_id) {
        this.group_id = group_id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$isHasRsvp(boolean hasRsvp) {
        this.isHasRsvp = hasRsvp;
    }

    @Override
    public void realmSet$isUserAndCreatorInOneFamily(boolean userAndCreatorInOneFamily) {
        this.isUserAndCreatorInOneFamily = userAndCreatorInOneFamily;
    }

    @Override
    public void realmSet$isUserSubscribed(boolean userSubscribed) {
        this.isUserSubscribed = userSubscribed;
    }

    @Override
    public void realmSet$limitedSet(boolean limitedSet) {
        this.limitedSet = limitedSet;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public void realmSet$locationLat(String lat) {
        this.locationLat = lat;
    }

    @Override
    public void realmSet$locationLng(String lng) {
        this.locationLng = lng;
    }

    @Override
    public void realmSet$locationPlaceId(String locationPlaceId) {
        this.locationPlaceId = locationPlaceId;
    }

    @Override
    public void realmSet$modifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    @Override
    public void realmSet$modifiedByUser(Creator modifiedByUser) {
        this.modifiedByUser = modifiedByUser;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$note(String note) {
        this.note = note;
    }

    @Override
    public void realmSet$participants(RealmList participants) {
        this.participants = participants;
    }

    @Override
    public void realmSet$publicUrl(String publicUrl) {
        this.publicUrl = publicUrl;
    }

    @Override
    public void realmSet$recurrenceRule(String recurrenceRule) {
        this.recurrenceRule = recurrenceRule;
    }

    @Override
    public void realmSet$reminder(int reminder) {
        this.reminder = reminder;
    }

    @Override
    public void realmSet$shareIds(RealmList shareIds) {
        this.shareIds = shareIds;
    }

    @Override
    public void realmSet$shares(RealmList shares) {
        this.shares = shares;
    }

    @Override
    public void realmSet$startDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public void realmSet$userIds(RealmList userIds) {
        this.userIds = userIds;
    }

    @Override
    public void realmSet$users(RealmList users) {
        this.users = users;
    }

    /**
     * Local Date excluded from Gson when Expose is honoured. It is set only through setDate or
     * copy and is not filled by the deserializer.
     */
    @Expose(deserialize = false, serialize = false)
    private Date date;


    /**
     * Local flag excluded from Gson when Expose is honoured; it is read and written directly, with
     * no realm accessor.
     */
    @Expose(deserialize = false, serialize = false)
    private boolean isAvailableForAllMembers;

    /**
     * Exposed without SerializedName, so reflective Gson would use the field name itself as the
     * JSON key. EventDeserializer never reads it.
     */
    @Expose
    private boolean isDeleted;

    /**
     * Filled by the deserializer through a plain Gson parse of the group object.
     */
    @Expose
    @SerializedName("group")
    private GroupEvent group;

    /**
     * Source of the id that isCreator and isUserCreator compare against.
     */
    @Expose
    @SerializedName("creator")
    private Creator creator;

    /**
     * Parsed from modified_by with the same Creator type as the creator field.
     */
    @Expose
    @SerializedName("modified_by")
    private Creator modifiedByUser;

    @Expose
    @SerializedName("files")
    private RealmList<File> files;

    /**
     * Read and written directly rather than through realm accessors. It stays null until
     * addComment, addComments or setComments runs.
     */
    @Expose
    @SerializedName("comments")
    private RealmList<Comment> comments;

    /**
     * Replaced as a whole by updateParticipants when the deserializer finds a participants key.
     */
    @Expose
    @SerializedName("participants")
    private RealmList<EventMember> participants;

    /**
     * Has no Gson annotations; EventDeserializer fills it when the users key holds objects. The
     * same list backs getUsers and getTaggedMembers.
     */
    private RealmList<MemberFamily> users;

    /**
     * Id form of users, derived by buildUserIds or set directly when the users key holds plain
     * ids.
     */
    private RealmList<String> userIds;

    /**
     * Has no Gson annotations; EventDeserializer fills it when the shares key holds objects.
     * isSharedWithCurrentGroup and isSharesEmpty read it.
     */
    private RealmList<EventShare> shares;

    /**
     * Id form of shares, taken from each share's refId or set directly when the shares key holds
     * plain ids.
     */
    private RealmList<String> shareIds;

    /**
     * Stored separately from the comments list and not derived from its size.
     */
    @Expose
    @SerializedName("comments_count")
    private int commentsCount;

    /**
     * Local flag excluded from Gson when Expose is honoured; changed through setSelected and
     * carried over by copy.
     */
    @Expose(deserialize = false, serialize = false)
    private boolean isSelected;

    /**
     * Builds an Event key by key instead of leaving it to reflection. Each key has its own try
     * block, so a JsonParseException in one field is logged and the remaining fields are still
     * read. A missing key or a JSON null leaves that field at its default.
     */
    public static class EventDeserializer implements JsonDeserializer<Event> {
        @Override
        public Event deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

            Event item;
            // Anything other than a JSON object, such as an array or a primitive, yields an empty
            // Event rather than null.
            if (!json.isJsonObject()) {
                return new Event();
            }

            JsonObject o = json.getAsJsonObject();
            // This instance is used only for the group object; the other nested parses create
            // their own Gson. Either way it is a default Gson with no custom adapters registered.
            Gson gson = new Gson();
            item = new Event();


            try {
                // The has check plus the isJsonNull check mean that a missing key and an explicit
                // null both leave the id unset.
                if (o.has("id")) {
                    JsonElement el = o.get("id");
                    if (el != null && !el.isJsonNull()) {
                        item.setId(el.getAsString());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("id ", "Exception " + e.getLocalizedMessage());

            }
            try {
                if (o.has("date_start")) {
                    JsonElement el = o.get("date_start");
                    if (el != null && !el.isJsonNull()) {
                        item.setDateStart(el.getAsString());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("date_start ", "Exception " + e.getLocalizedMessage());

            }
            try {
                if (o.has("date_end")) {
                    JsonElement el = o.get("date_end");
                    if (el != null && !el.isJsonNull()) {
                        item.setDateEnd(el.getAsString());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("date_end ", "Exception " + e.getLocalizedMessage());
            }

            try {
                if (o.has("datetime_end")) {
                    JsonElement el = o.get("datetime_end");
                    if (el != null && !el.isJsonNull()) {
                        item.setDateTimeEnd(el.getAsString());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("datetime_end ", "Exception " + e.getLocalizedMessage());
            }
            try {
                if (o.has("datetime_start")) {
                    JsonElement el = o.get("datetime_start");
                    if (el != null && !el.isJsonNull()) {
                        item.setDateTimeStart(el.getAsString());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("datetime_start ", "Exception " + e.getLocalizedMessage());
            }
            try {
                if (o.has("start_date")) {
                    JsonElement el = o.get("start_date");
                    if (el != null && !el.isJsonNull()) {
                        item.setStartDate(el.getAsString());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("start_date ", "Exception " + e.getLocalizedMessage());
            }
            try {
                if (o.has("end_date")) {
                    JsonElement el = o.get("end_date");
                    if (el != null && !el.isJsonNull()) {
                        item.setEndDate(el.getAsString());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("end_date ", "Exception " + e.getLocalizedMessage());
            }
            try {
                if (o.has("name")) {
                    JsonElement el = o.get("name");
                    if (el != null && !el.isJsonNull()) {
                        item.setName(el.getAsString());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("name ", "Exception " + e.getLocalizedMessage());

            }
            try {
                if (o.has("all_day")) {
                    JsonElement el = o.get("all_day");
                    if (el != null && !el.isJsonNull()) {
                        // Booleans are read with getAsBoolean, so the flag remains false when the
                        // key is absent.
                        item.setAllDay(el.getAsBoolean());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("all_day ", "Exception " + e.getLocalizedMessage());
            }
            try {
                if (o.has("has_rsvp")) {
                    JsonElement el = o.get("has_rsvp");
                    if (el != null && !el.isJsonNull()) {
                        item.setHasRsvp(el.getAsBoolean());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("has_rsvp ", "Exception " + e.getLocalizedMessage());
            }
            try {
                if (o.has("participants")) {
                    JsonElement el = o.get("participants");
                    if (el != null && !el.isJsonNull()) {
                        // Parses the array into EventMember objects with a plain Gson and then
                        // replaces the participant list through updateParticipants.
                        ArrayList<EventMember> participants = new Gson().fromJson(el, new TypeToken<ArrayList<EventMember>>() {
                        }.getType());
                        item.updateParticipants(participants);
                    }
                }
            } catch (JsonParseException e) {
                Log.e("comments ", "Exception " + e.getLocalizedMessage());
            }
            try {
                if (o.has("event_serie")) {
                    JsonElement el = o.get("event_serie");
                    if (el != null && !el.isJsonNull()) {
                        item.setEventSerie(el.getAsString());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("event_serie ", "Exception " + e.getLocalizedMessage());
            }
            try {
                if (o.has("group_id")) {
                    JsonElement el = o.get("group_id");
                    if (el != null && !el.isJsonNull()) {
                        item.setGroup_id(el.getAsString());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("group_id ", "Exception " + e.getLocalizedMessage());
            }
            try {
                if (o.has("image")) {
                    JsonElement el = o.get("image");
                    if (el != null && !el.isJsonNull()) {
                        item.setImage(el.getAsString());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("image ", "Exception " + e.getLocalizedMessage());
            }
            try {
                if (o.has("location")) {
                    JsonElement el = o.get("location");
                    if (el != null && !el.isJsonNull()) {
                        item.setLocation(el.getAsString());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("location ", "Exception " + e.getLocalizedMessage());
            }
            try {
                if (o.has("location_lat")) {
                    JsonElement el = o.get("location_lat");
                    if (el != null && !el.isJsonNull()) {
                        item.setLocationLat(el.getAsString());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("location_lat ", "Exception " + e.getLocalizedMessage());
            }
            try {
                if (o.has("location_lng")) {
                    JsonElement el = o.get("location_lng");
                    if (el != null && !el.isJsonNull()) {
                        item.setLocationLng(el.getAsString());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("location_lng ", "Exception " + e.getLocalizedMessage());
            }
            try {
                if (o.has("location_place_id")) {
                    JsonElement el = o.get("location_place_id");
                    if (el != null && !el.isJsonNull()) {
                        item.setLocationPlaceId(el.getAsString());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("location_place_id ", "Exception " + e.getLocalizedMessage());
            }
            try {
                if (o.has("note")) {
                    JsonElement el = o.get("note");
                    if (el != null && !el.isJsonNull()) {
                        item.setNote(el.getAsString());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("note ", "Exception " + e.getLocalizedMessage());
            }
            try {
                if (o.has("recurrence_rule")) {
                    JsonElement el = o.get("recurrence_rule");
                    if (el != null && !el.isJsonNull()) {
                        item.setRecurrenceRule(el.getAsString());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("recurrence_rule ", "Exception " + e.getLocalizedMessage());
            }
            try {
                if (o.has("emoji")) {
                    JsonElement el = o.get("emoji");
                    if (el != null && !el.isJsonNull()) {
                        item.setEmoji(el.getAsString());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("emoji ", "Exception " + e.getLocalizedMessage());
            }
            try {
                if (o.has("comments_count")) {
                    JsonElement el = o.get("comments_count");
                    if (el != null && !el.isJsonNull()) {
                        // Read with getAsInt; when the key is absent the count stays 0.
                        item.setCommentsCount(el.getAsInt());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("comments_count ", "Exception " + e.getLocalizedMessage());
            }
            try {
                if (o.has("created_at")) {
                    JsonElement el = o.get("created_at");
                    if (el != null && !el.isJsonNull()) {
                        item.setCreatedAt(el.getAsString());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("created_at ", "Exception " + e.getLocalizedMessage());
            }
            try {
                if (o.has("modified_at")) {
                    JsonElement el = o.get("modified_at");
                    if (el != null && !el.isJsonNull()) {
                        item.setModifiedAt(el.getAsString());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("modified_at ", "Exception " + e.getLocalizedMessage());
            }

            try {
                if (o.has("user_is_subscribed")) {
                    JsonElement el = o.get("user_is_subscribed");
                    if (el != null && !el.isJsonNull()) {
                        item.setUserSubscribed(el.getAsBoolean());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("user_is_subscribed ", "Exception " + e.getLocalizedMessage());
            }

            try {
                if (o.has("group")) {
                    JsonElement el = o.get("group");
                    if (el != null && !el.isJsonNull()) {

                        // The TypeToken here describes a single GroupEvent, not a list.
                        GroupEvent group = gson.fromJson(el, new TypeToken<GroupEvent>() {
                        }.getType());
                        item.setGroup(group);
                    }
                }
            } catch (JsonParseException e) {
                Log.e("group ", "Exception " + e.getLocalizedMessage());
            }

            try {
                if (o.has("comments")) {
                    JsonElement el = o.get("comments");
                    if (el != null && !el.isJsonNull()) {
                        // addComments appends. Since the Event was just created, the list starts
                        // empty and ends up holding exactly the parsed comments.
                        ArrayList<Comment> comments = new Gson().fromJson(el, new TypeToken<ArrayList<Comment>>() {
                        }.getType());
                        item.addComments(comments);
                    }
                }
            } catch (JsonParseException e) {
                Log.e("comments ", "Exception " + e.getLocalizedMessage());
            }

            try {
                if (o.has("creator")) {
                    JsonElement el = o.get("creator");
                    if (el != null && !el.isJsonNull()) {

                        Creator creator = new Gson().fromJson(el, new TypeToken<Creator>() {
                        }.getType());
                        item.setCreator(creator);
                    }
                }
            } catch (JsonParseException e) {
                Log.e("creator ", "Exception " + e.getLocalizedMessage());
            }


            try {
                if (o.has("files")) {
                    JsonElement el = o.get("files");
                    if (el != null && !el.isJsonNull()) {
                        ArrayList<File> f = new Gson().fromJson(el, new TypeToken<ArrayList<File>>() {
                        }.getType());
                        // addFiles creates the list on this fresh Event and appends the parsed
                        // files.
                        item.addFiles(f);
                    }
                }
            } catch (JsonParseException e) {
                Log.e("files " + item.realmGet$name(), "Exception " + e.getLocalizedMessage());
            }
            try {
                if (o.has("modified_by")) {
                    JsonElement el = o.get("modified_by");
                    if (el != null && !el.isJsonNull()) {
                        // Uses the same Creator type as the creator field, parsed independently.
                        Creator modified = new Gson().fromJson(el, new TypeToken<Creator>() {
                        }.getType());
                        item.setModifiedByUser(modified);
                    }
                }
            } catch (JsonParseException e) {
                Log.e("modified_by ", "Exception " + e.getLocalizedMessage());
            }
            try {
                //users can be objects, in case we need information about MemberFamily
                //or just list ids
                if (o.has("users")) {
                    JsonElement el = o.get("users");
                    if (el != null && !el.isJsonNull()) {
                        // Stays null when the object parse below throws, which is what sends
                        // control into the id fallback.
                        ArrayList<MemberFamily> users = null;
                        try {
                            // First attempt: read the array as MemberFamily objects. Any exception
                            // is swallowed so that the string attempt can run.
                            users = new Gson().fromJson(el, new TypeToken<ArrayList<MemberFamily>>() {
                            }.getType());
                        } catch (Exception ex) {
                            // not a list of objects, falls back to a list of ids below
                        }
                        if (users != null) {
                            // Object path: updateUsers stores the members and clears userIds, so
                            // getUserIds later derives ids from these members.
                            item.updateUsers(users);
                        } else {
                            ArrayList<String> userIds = null;
                            try {
                                userIds = new Gson().fromJson(el, new TypeToken<ArrayList<String>>() {
                                }.getType());
                                // Id path, for example with users holding the strings a and b: the
                                // object parse throws, this parse gives [a, b], and addUserIds
                                // stores exactly those ids while users stays null.
                                item.addUserIds(userIds);
                            } catch (Exception ex) {
                                Log.e("users 1 ", "Parse Event " + ex.getLocalizedMessage());
                            }
                        }
                    }
                }
            } catch (JsonParseException e) {
                Log.e("users ", "Exception " + e.getLocalizedMessage());
            }
            //shares
            try {
                //shares can be objects, in case we need information about EventShare
                //or just list ids
                if (o.has("shares")) {
                    JsonElement el = o.get("shares");
                    if (el != null && !el.isJsonNull()) {
                        // Null unless the object parse succeeds; the null case selects the
                        // plain-id path below.
                        ArrayList<EventShare> shares = null;
                        try {
                            // First attempt: read the array as EventShare objects, swallowing any
                            // exception so that the string attempt can follow.
                            shares = new Gson().fromJson(el, new TypeToken<ArrayList<EventShare>>() {
                            }.getType());
                        } catch (Exception ex) {
                            // not a list of objects, falls back to a list of ids below
                        }
                        if (shares != null) {
                            // Object path: updateShares stores the shares and clears shareIds for
                            // a later rebuild.
                            item.updateShares(shares);
                        } else {
                            ArrayList<String> shareIds = null;
                            try {
                                shareIds = new Gson().fromJson(el, new TypeToken<ArrayList<String>>() {
                                }.getType());
                                // Id path: addShareIds stores the parsed ids, clearing any earlier
                                // ones, while the shares list stays unset.
                                item.addShareIds(shareIds);
                            } catch (Exception ex) {
                                Log.e("shares 1 ", "Parse Event " + ex.getLocalizedMessage());
                            }
                        }
                    }
                }
            } catch (JsonParseException e) {
                Log.e("shares ", "Exception " + e.getLocalizedMessage());
            }
            try {
                if (o.has("reminder")) {
                    JsonElement el = o.get("reminder");
                    if (el != null && !el.isJsonNull()) {
                        // Read with getAsInt; when the key is absent the reminder stays at its
                        // default of 0.
                        item.setReminder(el.getAsInt());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("reminder ", "Exception " + e.getLocalizedMessage());
            }
            try {
                if (o.has("allow_edit")) {
                    JsonElement el = o.get("allow_edit");
                    if (el != null && !el.isJsonNull()) {
                        item.setAllowEdit(el.getAsBoolean());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("reminder ", "Exception " + e.getLocalizedMessage());
            }

            try {
                if (o.has("public_url")) {
                    JsonElement el = o.get("public_url");
                    if (el != null && !el.isJsonNull()) {
                        item.setPublicUrl(el.getAsString());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("public_url ", "Exception " + e.getLocalizedMessage());
            }
            try {
                if (o.has("group_user_role")) {
                    JsonElement el = o.get("group_user_role");
                    if (el != null && !el.isJsonNull()) {
                        item.setGroupUserRole(el.getAsString());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("group_user_role ", "Exception " + e.getLocalizedMessage());
            }
            try {
                if (o.has("limited_set")) {
                    JsonElement el = o.get("limited_set");
                    if (el != null && !el.isJsonNull()) {
                        item.setLimitedSet(el.getAsBoolean());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("limited_set ", "Exception " + e.getLocalizedMessage());
            }
            try {
                if (o.has("is_user_and_creator_in_one_family")) {
                    JsonElement el = o.get("is_user_and_creator_in_one_family");
                    if (el != null && !el.isJsonNull()) {

                        // Read with getAsBoolean; this flag later grants edit rights and decides
                        // the last step of the delete check.
                        item.setUserAndCreatorInOneFamily(el.getAsBoolean());
                    }
                }
            } catch (JsonParseException e) {
                Log.e("group ", "Exception " + e.getLocalizedMessage());
            }
            // The Event is always returned, even when some fields failed to parse, so callers get
            // a partly filled object rather than null.
            return item;
        }
    }

}
