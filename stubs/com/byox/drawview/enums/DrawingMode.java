// Stand-in for DrawView's DrawingMode (see com.byox.drawview.views.DrawView).
package com.byox.drawview.enums;

public enum DrawingMode {
    DRAW,
    VIEW
}
