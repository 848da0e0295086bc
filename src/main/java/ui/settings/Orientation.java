/*
 * Two directions; CarouselSettings.getOrientation falls back to HORIZONTAL when unset.
 */
package ui.settings;

public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
