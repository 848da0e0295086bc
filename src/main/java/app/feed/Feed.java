/*
 * Holds a feed as a list of FeedSection blocks plus a list of SectionHeader entries, each list
 * created on first add. Callers build sections through the constructors or addSection, then stamp
 * every section's group with one date through assignGroupId. findSection looks up a section by
 * group date and skips any section that already holds one of the given members. The dirty flag is
 * set by the four-argument constructor or setDirty, and assignGroupId clears it.
 */
package app.feed;

import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

public class Feed {

    private ArrayList<FeedSection> sections;
    private ArrayList<SectionHeader> headers;
    private boolean dirty;

    public Feed() {

    }

    public Feed(ZonedDateTime groupId, int slots, boolean headersVisible) {
        addSection(new FeedSection(groupId, slots, headersVisible));
    }

    public Feed(ZonedDateTime groupId, int slots, boolean headersVisible, boolean dirty) {
        this.setDirty(dirty);
        addSection(new FeedSection(groupId, slots, headersVisible));
    }

    public void addHeader(SectionHeader header){
        if(this.headers == null) {
            this.headers = new ArrayList<>();
        }
        // Duplicates are found with List.contains, which uses SectionHeader.equals; SectionHeader
        // keeps Object's equals, so only the same instance is skipped.
        if( ! this.headers.contains(header)) {
            this.headers.add(header);
        }
    }

    public void addSection(FeedSection block){
        if(this.sections == null) {
            this.sections = new ArrayList<FeedSection>();
        }
        this.sections.add(block);
    }

    public void assignGroupId(ZonedDateTime groupId){
        for (FeedSection b : this.sections) {
            b.getGroup().setGroupId(groupId);
        }
        // Clears dirty only after every section's group has taken the new date.
        dirty = false;
    }

    /**
     * Returns true only for a section whose group date equals id and whose group holds none of the
     * ids in search. For example, a section dated id that holds member "a" gives false for search
     * ["a","b"] and true for ["c"]. Each element of search is cast to String.
     */
    private static boolean isMemberAvailable(final ZonedDateTime id, final List search, final FeedSection section) {
        try {
            if(section.getGroup().getGroupId().equals(id)) {
                Iterator iterator = search.iterator();
                while (iterator.hasNext()) {
                    String memberId = (String) iterator.next();
                    if (section.getGroup().hasMember(memberId)) {
                        return false;
                    }
                }
                return true;

            }
        } catch (Exception ex) {
            // a section without a group id counts as no match
        }
        return false;
    }

    public FeedSection findSection(final List<String> memberIds, final ZonedDateTime id) {
        // Gives the first matching section in list order, or null when no section matches.
        return (FeedSection) Iterables.tryFind(this.sections, i -> isMemberAvailable(id, memberIds, i)).orNull();
    }

    public ArrayList<SectionHeader> getHeaders() {
        return headers;
    }

    public int getHeaderCount(){
        return headers == null ? 0 : headers.size();
    }

    public ArrayList<FeedSection> getSections() {
        return sections;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
