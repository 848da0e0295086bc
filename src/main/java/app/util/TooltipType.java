/*
 * Lists the tooltip tours, each pairing the int id stored in preferences with the number of steps
 * that tour allows.
 */
package app.util;

public enum TooltipType{

    TOOLTIP_TYPE_NEW_GROUP (1, 5),
    TOOLTIP_TYPE_DOCUMENT (2, 5),
    TOOLTIP_TYPE_ADD_MEMBERS (3, 4),
    TOOLTIP_TYPE_ADD_EVENT (4, 1),
    TOOLTIP_TYPE_MARK_EVENTS (5, 5),
    /**
     * Fallback for unknown ids: -1 matches the unset default that TooltipPreferences reads, and 0
     * steps allows only step 0.
     */
    TOOLTIP_NOP (-1,0);

    private int type;
    private int stepsCount;

    TooltipType(int type, int stepsCount) {
        this.type = type;
        this.stepsCount = stepsCount;
    }

    public int getStepsCount() {
        return stepsCount;
    }

    public int getType() {
        return type;

    }

    /**
     * Linear search by id, with anything unmatched giving TOOLTIP_NOP. Ids must stay unique
     * because the first match wins and stored preference values refer to them.
     */
    public static TooltipType enumOf(int type) {
        for (TooltipType tooltipType : values()){
            if (tooltipType.getType() == type) return tooltipType;
        }
        return TOOLTIP_NOP;
    }
}
