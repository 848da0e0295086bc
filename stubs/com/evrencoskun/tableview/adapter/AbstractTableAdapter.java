// Stand-in for the modified TableView's AbstractTableAdapter (see TableView): it holds the column
// headers (the grid's members), the row headers and the rows of cells, and makes and binds the
// grid's views. Rows and columns past the held items are the subclass's to make up.
package com.evrencoskun.tableview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTableAdapter<CH, RH, C> {
    protected final Context mContext;
    protected List<CH> mColumnHeaderItems = new ArrayList<>();
    protected List<RH> mRowHeaderItems = new ArrayList<>();
    protected List<List<C>> mCellItems = new ArrayList<>();
    private TableView tableView;

    public AbstractTableAdapter(Context context) {
        mContext = context;
    }

    public void setTableView(TableView tableView) {
        this.tableView = tableView;
    }

    public void setItems(List<CH> columnHeaders, List<RH> rowHeaders, List<List<C>> cells) {
        mColumnHeaderItems = columnHeaders != null ? new ArrayList<>(columnHeaders) : new ArrayList<>();
        mRowHeaderItems = rowHeaders != null ? new ArrayList<>(rowHeaders) : new ArrayList<>();
        mCellItems = cells != null ? new ArrayList<>(cells) : new ArrayList<>();
        notifyDataChanged();
    }

    public void setMembers(List<CH> columnHeaders) {
        mColumnHeaderItems = columnHeaders != null ? new ArrayList<>(columnHeaders) : new ArrayList<>();
        notifyDataChanged();
    }

    public List<CH> getMembers() {
        return mColumnHeaderItems;
    }

    public int getMemberCount() {
        return mColumnHeaderItems.size();
    }

    public CH getMember(int column) {
        return column >= 0 && column < mColumnHeaderItems.size() ? mColumnHeaderItems.get(column) : null;
    }

    public int getRowCount() {
        return mRowHeaderItems.size();
    }

    public RH getRowHeader(int row) {
        return row >= 0 && row < mRowHeaderItems.size() ? mRowHeaderItems.get(row) : null;
    }

    public RH getFirstRowHeader() {
        return getRowHeader(0);
    }

    public RH getLastRowHeader() {
        return getRowHeader(mRowHeaderItems.size() - 1);
    }

    public C getCell(int column, int row) {
        if (row < 0 || row >= mCellItems.size() || mCellItems.get(row) == null) {
            return null;
        }
        List<C> cells = mCellItems.get(row);
        return column >= 0 && column < cells.size() ? cells.get(column) : null;
    }

    private void notifyDataChanged() {
        if (tableView != null) {
            tableView.onDataChanged();
        }
    }

    // Sticky month headers over the rows.
    public abstract void bindHeaderView(View headerView, View itemView);

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int row);

    public abstract long getHeaderId(int row);

    // The sticky headers of the row-header column and of the corner; the stand-in draws neither.
    public abstract void bindRowHeaderHeaderView(View headerView, View itemView);

    public abstract RecyclerView.ViewHolder onCreateRowHeaderHeaderViewHolder(ViewGroup parent);

    public abstract long getRowHeaderHeaderId(int row);

    public abstract RecyclerView.ViewHolder onCreateCornerHeaderViewHolder(ViewGroup parent);

    public abstract void onBindCornerHeaderViewHolder(RecyclerView.ViewHolder holder, int row);

    // View types.
    public abstract int getCellItemViewType(int column);

    public abstract int getColumnHeaderItemViewType(int column);

    public abstract int getRowHeaderItemViewType(int row);

    // Row states: a collapsed row is one ad cell.
    public abstract boolean isLoading(int row);

    public abstract boolean isCollapsed(int row);

    // The views.
    public abstract View onCreateCornerView();

    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, Object columnHeaderItem, int column);

    /** The column after the members', with its own header. */
    public abstract AbstractViewHolder onCreateLastColumnHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindLastColumnHeaderViewHolder(AbstractViewHolder holder, int column);

    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, Object rowHeaderItem, int row);

    /** Binds a row header by its position; rows past the held row headers are made up here. */
    public abstract void onBindRowHeaderPosition(RecyclerView.ViewHolder holder, int column, int row);

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(AbstractViewHolder holder, Object cellItem, int column, int row);

    /** Binds a cell that has no item. */
    public abstract void onBindEmptyCellViewHolder(AbstractViewHolder holder, int column, int row);
}
