// Stand-in for TableView's ITableViewListener (the app used a modified TableView; the published
// com.evrencoskun.library:tableview is not served here). The grid's own view holders call it.
package com.evrencoskun.tableview.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Only two callbacks; the published interface also has long-press and row-header ones.
 */
public interface ITableViewListener {
    void onCellClicked(RecyclerView.ViewHolder cellView, int column, int row);

    void onColumnHeaderClicked(RecyclerView.ViewHolder columnHeaderView, int column);
}
