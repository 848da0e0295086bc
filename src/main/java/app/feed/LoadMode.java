/*
 * Names the feed load modes, each with a scroll flag; only REFRESH starts with the flag set.
 */
package app.feed;

public enum LoadMode {
    REFRESH(true), PAGE_MORE(false), PAGE_HISTORY(false);

    private boolean isNeedScroll;

    LoadMode(final boolean needScroll) {
        this.isNeedScroll = needScroll;
    }

    public boolean isNeedScroll() {
        return isNeedScroll;
    }

    /**
     * Changes the shared constant, so every later reader sees the new value.
     */
    public void setNeedScroll(boolean needScroll) {
        isNeedScroll = needScroll;
    }

}
