// Stand-in for FancyShowCaseView's FocusShape (see FancyShowCaseView).
package me.toptas.fancyshowcase;

public enum FocusShape {
    CIRCLE,
    ROUNDED_RECTANGLE
}
