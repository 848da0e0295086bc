// Stand-in for the view types of TableView's cell rows (see TableView): a collapsed row is one ad
// cell, of type AD_CELL, or AD_CELL_LOADING while the row is loading.
package com.evrencoskun.tableview.adapter.recyclerview;

/**
 * Only two view-type constants; the library's class is a working adapter.
 */
public final class CellRecyclerViewAdapter {
    public static final int AD_CELL = -100;
    public static final int AD_CELL_LOADING = -101;

    private CellRecyclerViewAdapter() {
    }
}
