/*
 * Holds carousel display settings as plain mutable fields with setters and getters. No setter
 * checks its argument, so negative numbers or null enums are stored as given. Numbers start at
 * zero and booleans at false, except columns, which the constructor sets to 3, and position, which
 * it sets to -1. The three enum fields start null; their getters replace a null with a default and
 * store it, so a read can change the object's state.
 */
package ui.settings;

import app.animation.AnimationType;

public class CarouselSettings {
    private long timestamp;
    private AnimationType alignment;
    private boolean looping;
    private int columns;
    private boolean visible;
    private boolean clickable;
    private int count;
    private boolean selected;
    private long duration;
    private boolean enabled;
    private int rotation;
    private Orientation orientation;
    private int width;
    private int index;
    private int spacing;
    private int height;
    private int margin;
    private int padding;
    private ToggleMode mode;
    private float ratio;
    private int delay;
    private int extra;
    private int flags;
    private int radius;
    private int limit;
    private int position;
    private int offset;

    /**
     * Only these two fields get non-zero starting values. Every other numeric field starts at 0
     * and every boolean at false.
     */
    public CarouselSettings() {
        this.columns = 3;
        this.position = -1;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setAlignment(AnimationType alignment) {
        this.alignment = alignment;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setColumns(int columns) {
        // Zero or negative column counts are accepted unchanged; any limit on the value is left to
        // the code that reads it.
        this.columns = columns;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setOrientation(Orientation orientation) {
        // Passing null is allowed. The next getOrientation call turns it back into HORIZONTAL.
        this.orientation = orientation;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMode(ToggleMode mode) {
        this.mode = mode;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setExtra(int extra) {
        this.extra = extra;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPosition(int position) {
        // Calling setPosition(-1) restores the value the constructor gives.
        this.position = position;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public AnimationType getAlignment() {
        // A null alignment, whether never set or set to null, is replaced by NONE and written
        // back. Later calls then return NONE without taking this branch.
        if (this.alignment == null) {
            this.alignment = AnimationType.NONE;
        }
        return this.alignment;
    }

    public int getColumns() {
        return this.columns;
    }

    public int getCount() {
        return this.count;
    }

    public long getDuration() {
        return this.duration;
    }

    public int getRotation() {
        return this.rotation;
    }

    public Orientation getOrientation() {
        // Same lazy default as alignment: a null orientation becomes HORIZONTAL and is stored, so
        // getOrientation never returns null.
        if (this.orientation == null) {
            this.orientation = Orientation.HORIZONTAL;
        }
        return this.orientation;
    }

    public int getWidth() {
        return this.width;
    }

    public int getSpacing() {
        return this.spacing;
    }

    public int getHeight() {
        return this.height;
    }

    public int getMargin() {
        return this.margin;
    }

    public int getPadding() {
        return this.padding;
    }

    public int getIndex() {
        return this.index;
    }

    public ToggleMode getMode() {
        // A missing mode reads as Off and is stored, so getMode never returns null. After
        // setMode(null) it again yields Off.
        if (this.mode == null) {
            this.mode = ToggleMode.Off;
        }
        return this.mode;
    }

    public float getRatio() {
        return this.ratio;
    }

    public int getDelay() {
        return this.delay;
    }

    public int getExtra() {
        return this.extra;
    }

    public int getFlags() {
        return this.flags;
    }

    public int getRadius() {
        return this.radius;
    }

    public int getLimit() {
        return this.limit;
    }

    /**
     * Returns -1 until setPosition is called, because of the constructor default.
     */
    public int getPosition() {
        return this.position;
    }

    public int getOffset() {
        return this.offset;
    }

    public boolean isLooping() {
        return this.looping;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isClickable() {
        return this.clickable;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
