/*
 * Describes one dated group of feed rows: its date, the entry ids and member ids it holds, its
 * headers, and display flags such as visible, pinned, loading and collapsed. The entry and member
 * maps store each id as both key and value, so they work as sets. Both maps are created on first
 * add, and the has* checks return false until then. Identity for diffing comes from the date:
 * getId prints it, equals compares dates through DateUtils.isSameDate, and isTheSame defers to
 * equals.
 */
package app.feed;

import com.evveria.app.data.user.model.MemberFamily;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.util.DateUtils;

import org.threeten.bp.ZonedDateTime;

import diff.Diffable;

public class FeedGroup implements Diffable {
    private ArrayList<SectionHeader> headers;
    /**
     * Filled by addKeyEntry, which FeedSection.replaceItem calls for each row it puts into a slot.
     */
    private HashMap<String, String> ids;
    private HashMap<String, String> memberIds;
    private ZonedDateTime groupId;
    private int count;
    private boolean pinned = false;
    private boolean visible = true;
    private boolean loading = false;
    private boolean refreshing = false;
    private boolean collapsed = false;

    public FeedGroup() {

    }

    public FeedGroup(ZonedDateTime groupId) {
        setGroupId(groupId);
    }

    public void setGroupId(ZonedDateTime groupId) {
        this.groupId = groupId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void addKeyEntry(EventRow entry){
        if(this.ids == null) {
            this.ids = new HashMap<>();
        }
        // Adding the same entry id twice still leaves a single mapping.
        this.ids.put(entry.getEntryId(), entry.getEntryId());
    }


    public boolean hasEntry(String id) {

        return this.ids == null ? false : this.ids.containsKey(id);
    }

    public void addMember(MemberFamily member){
        if(this.memberIds == null) {
            this.memberIds = new HashMap<>();
        }
        this.memberIds.put(member.getId(), member.getId());
    }

    public boolean hasMember(String id) {

        return this.memberIds == null ? false : this.memberIds.containsKey(id);
    }

    public ZonedDateTime getGroupId() {
        return groupId;
    }

    public void addHeader(SectionHeader header){
        if(this.headers == null) {
            this.headers = new ArrayList<>();
        }
        // Only the same header instance is skipped, because SectionHeader keeps Object's equals.
        if( ! this.headers.contains(header)) {
            this.headers.add(header);
        }
    }

    public ArrayList<SectionHeader> getHeaders() {
        return headers;
    }

    public int getHeaderCount(){
        return headers == null ? 0 : headers.size();
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    @Override
    public String getId() {
        return groupId.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeedGroup)) return false;
        FeedGroup feedGroup = (FeedGroup) o;
        // Two groups match when DateUtils.isSameDate accepts their dates; hashCode below hashes
        // the whole date instead.
        return DateUtils.isSameDate(groupId ,feedGroup.groupId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(groupId);
    }

    @Override
    public Boolean isTheSame(Diffable o) {
        // Gives false for any object that is not a FeedGroup, null included.
        return o instanceof FeedGroup ? this.equals((FeedGroup)o) : false;
    }
}
