/*
 * Pairs a FeedGroup with the ordered rows shown under it. One constructor fills the section with
 * empty placeholder rows that replaceItem replaces later. The other builds a collapsed section
 * holding a single label row.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

public class FeedSection {

    private FeedGroup group;
    private List<FeedRow> items;

    public FeedSection(ZonedDateTime groupId, int slots, boolean headers) {
        this.group = new FeedGroup(groupId);
        this.group.setVisible(headers);
        this.items = new ArrayList<>();
        // Creates exactly slots placeholders; a slots value of zero or less leaves the list empty,
        // and then every replaceItem index is out of range.
        for (int i = 0; i < slots; i++) {
            this.items.add(new FeedRow());
        }
    }

    public FeedSection(ZonedDateTime groupId, String label, int count, boolean visible) {
        this.group = new FeedGroup(groupId);
        this.group.setVisible(true);
        this.group.setCollapsed(true);
        // Here the visible argument sets loading, and the group is made visible whatever is
        // passed; the count argument becomes the label row's offset.
        this.group.setLoading(visible);
        this.items = new ArrayList<>();
        this.items.add(new FeedRow(label, count));
    }

    public void replaceItem(int index, FeedRow eventEntry){
        // Records the row's entry id in the group before filling the slot, so hasEntry can find
        // it; index must already exist in the list.
        this.group.addKeyEntry(eventEntry.getKey());
        this.items.set(index, eventEntry);
    }

    public List<FeedRow> getItems() {
        return items;
    }

    public FeedGroup getGroup() {
        return group;
    }
}
