/*
 * Enum constants exist once per process, so the setters change state seen by every list that uses
 * the same constant; item starts at 0 and value at false.
 */
package app.tour;

/**
 * What was tapped on a list row, with the row's position and, for a toggle, its new state. The
 * constants are shared instances: their position and state are set on each tap, so a listener
 * reads them when the action arrives.
 */
public enum ItemAction {
    ROOT, EDIT, DELETE, ADD, SELECT, SYNC, TOP, BOTTOM;

    private int item;
    private boolean value;

    public int getItem() {
        return item;
    }

    public void setItem(int item) {
        this.item = item;
    }

    public boolean isValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
