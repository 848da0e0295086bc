// Stand-in for DrawView's BackgroundType (see com.byox.drawview.views.DrawView).
package com.byox.drawview.enums;

public enum BackgroundType {
    BITMAP
}
