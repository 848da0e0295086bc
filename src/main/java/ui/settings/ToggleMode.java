/*
 * Three states; CarouselSettings.getMode returns Off when no mode is set.
 */
package ui.settings;

public enum ToggleMode {
    On,
    Off,
    Auto
}
