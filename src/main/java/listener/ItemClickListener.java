/*
 * Extends the table view library's listener with two default methods that forward to
 * onColumnHeaderClicked and onCellClicked, so implementers only write the library's callbacks.
 * Column comes before row in both.
 */
package listener;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.listener.ITableViewListener;

/**
 * Clicks in the calendar grid, as its view holders report them: a member's column header
 * (onItemClick, with the column) and a cell (onAdClick, with its column and row).
 */
public interface ItemClickListener extends ITableViewListener {
    default void onItemClick(RecyclerView.ViewHolder holder, int column) {
        onColumnHeaderClicked(holder, column);
    }

    default void onAdClick(RecyclerView.ViewHolder holder, int column, int row) {
        onCellClicked(holder, column, row);
    }
}
