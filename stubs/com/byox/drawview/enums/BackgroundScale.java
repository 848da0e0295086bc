// Stand-in for DrawView's BackgroundScale (see com.byox.drawview.views.DrawView).
package com.byox.drawview.enums;

public enum BackgroundScale {
    CENTER_INSIDE
}
