/*
 * Represents one cell in a section. A cell is an event row wrapping an EventRow key, a label row
 * with a label and offset, or an empty placeholder made by the no-argument constructor. It takes
 * part in diffing through getId and isTheSame.
 */
package app.feed;

import diff.Diffable;

import java.util.Objects;

public class FeedRow implements Diffable {
    private EventRow key;

    private boolean loaded = true;
    private String label;

    private int offset = 0;
    private int page = -1;
    private int count;

    public FeedRow() {

    }

    public FeedRow(String label, int offset) {
        this.label = label;
        this.offset = offset;
    }

    public FeedRow(EventRow entry) {
        this.key = entry;
    }


    public String getLabel() {
        return label;
    }

    public EventRow getKey() {
        return key;
    }

    public int getPage() {
        return page;
    }

    public int getCount() {
        return count;
    }

    /** The row's place among its section's cells (set for ad rows). */
    public int getIndex() {
        return offset;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeedRow)) return false;
        FeedRow feedRow = (FeedRow) o;
        // Compares only key, loaded, page and count, so label and offset play no part in equality
        // even though getId uses them.
        return loaded == feedRow.loaded && page == feedRow.page && count == feedRow.count && Objects.equals(key, feedRow.key);
    }

    @Override
    public String getId() {
        // A label row's id joins label and offset; for example, label "ad" with offset 3 gives
        // "ad3".
        return key != null ? key.getEntryId() : label+offset;
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, loaded, page, count);
    }

    @Override
    public Boolean isTheSame(Diffable o) {
        if(o instanceof FeedRow) {
            FeedRow target = (FeedRow) o;
            // A row without a key, such as a label or placeholder row, never counts as the same
            // item.
            return key != null && key.equals(target.key);
        }
        return false;
    }
}
