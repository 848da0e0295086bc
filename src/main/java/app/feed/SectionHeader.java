/*
 * Describes a header spanning a start index and an end index. It holds a title, two dates,
 * selected, expanded and pinned flags, and enter and exit progress values that updateProgress
 * sets.
 */
package app.feed;

import org.threeten.bp.ZonedDateTime;

public class SectionHeader {

    private String title;
    private ZonedDateTime primaryId;
    private ZonedDateTime secondaryId;
    /**
     * start, end, the progress values, selected and pinned are package-private, so any class in
     * app.feed can set them without a setter.
     */
    int start;
    float enterProgress = 0f;
    float exitProgress = 0f;
    boolean selected = false;

    public int getEnd() {
        return end;
    }

    int end;
    private boolean expanded;
    boolean pinned = false;

    public SectionHeader(int startIndex, int endIndex) {
        this.start = startIndex;
        this.end = endIndex;
    }

    public void updateProgress(long etaMilis, boolean isEnter) {
        // Progress is etaMilis divided by 24 and is not clamped. Entering with 12 gives
        // enterProgress 0.5 and exitProgress 0. Leaving with 6 gives exitProgress 0.75 and
        // enterProgress 0. Entering with 48 gives 2.0.
        enterProgress = isEnter ? etaMilis / 24.0F : 0f;
        exitProgress = !isEnter ? 1f - etaMilis / 24.0F : 0f;
    }

    public ZonedDateTime getSecondaryId() {
        return this.secondaryId;
    }

    public ZonedDateTime getPrimaryId() {
        return primaryId;
    }

    public String getTitle() {
        return this.title;
    }

    public int getStart() {
        return start;
    }

    public float getExitProgress() {
        return this.exitProgress;
    }

    public float getEnterProgress() {
        return this.enterProgress;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isPinned() {
        return pinned;
    }


    public void setSecondaryId(ZonedDateTime secondaryId) {
        this.secondaryId = secondaryId;
    }

    public void setPrimaryId(ZonedDateTime primaryId) {
        this.primaryId = primaryId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

}
