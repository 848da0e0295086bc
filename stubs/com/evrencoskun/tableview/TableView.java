// Stand-in for the modified TableView of evrencoskun (the published library is not served here,
// and the app's adapter surface is a fork's): a grid with a corner, a row of column headers, and
// rows that each hold their row header and a row of cells. Columns are a fifth of the screen
// wide; the column headers and every row of cells scroll sideways together, the rows up and down,
// and the adapter's month headers stick to the top of the rows. A collapsed row is one ad cell
// across the row.
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerViewAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

public class TableView extends LinearLayout {
    private static final int LAST_COLUMN = Integer.MIN_VALUE;
    private static final int NORMAL_ROW = 0;
    private static final int COLLAPSED_ROW = 1;

    private final int columnWidth;
    private final FrameLayout corner;
    private final RecyclerView columnHeaders;
    private final RecyclerView rows;
    private final RecyclerView.RecycledViewPool cellPool = new RecyclerView.RecycledViewPool();
    private final List<RecyclerView> sideways = new ArrayList<>();
    private AbstractTableAdapter<?, ?, ?> adapter;
    private boolean ignoreSelectionColors;
    private int scrollX;
    private boolean syncing;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes go only to LinearLayout; the library's TableView reads its own from them,
     * such as the row header width and the selection colours.
     */
    public TableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        columnWidth = getResources().getDisplayMetrics().widthPixels / 5;

        LinearLayout top = new LinearLayout(context);
        corner = new FrameLayout(context);
        top.addView(corner, new LayoutParams(columnWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        columnHeaders = sidewaysRecyclerView(context);
        top.addView(columnHeaders, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(top, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        rows = new RecyclerView(context);
        rows.setLayoutManager(new LinearLayoutManager(context));
        addView(rows, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void setAdapter(AbstractTableAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
        adapter.setTableView(this);
        corner.removeAllViews();
        corner.addView(adapter.onCreateCornerView());
        columnHeaders.setAdapter(new ColumnHeaderAdapter());
        rows.setAdapter(new RowAdapter());
        rows.addItemDecoration(new StickyRecyclerHeadersDecoration(new MonthHeaders()));
    }

    /**
     * The flag is kept but never read, so selection has no colours to ignore; in the library it
     * stops selection from recolouring cells and headers.
     */
    public void setIgnoreSelectionColors(boolean ignore) {
        ignoreSelectionColors = ignore;
    }

    /**
     * Unlike the library's cell recycler view, which holds only rows of cells, each item here is a
     * whole row that carries its row header.
     */
    public RecyclerView getCellRecyclerView() {
        return rows;
    }

    /** The rows hold their row headers, so the row headers scroll with the cells' recycler view. */
    public RecyclerView getRowHeaderRecyclerView() {
        return rows;
    }

    /** The first row that shows. */
    public int getRowPosition() {
        return ((LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition();
    }

    public void scrollToRowPosition(int row, int offset) {
        ((LinearLayoutManager) rows.getLayoutManager()).scrollToPositionWithOffset(row, offset);
    }

    /** Called by the adapter when its items change. */
    public void onDataChanged() {
        if (adapter != null) {
            columnHeaders.getAdapter().notifyDataSetChanged();
            rows.getAdapter().notifyDataSetChanged();
        }
    }

    private int columnCount() {
        return adapter.getMemberCount() + 1;
    }

    private RecyclerView sidewaysRecyclerView(Context context) {
        RecyclerView view = new RecyclerView(context);
        view.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView scrolled, int dx, int dy) {
                if (syncing || dx == 0) {
                    return;
                }
                syncing = true;
                scrollX += dx;
                for (RecyclerView other : sideways) {
                    if (other != scrolled && other.isAttachedToWindow()) {
                        other.scrollBy(dx, 0);
                    }
                }
                syncing = false;
            }
        });
        sideways.add(view);
        return view;
    }

    private void alignSideways(RecyclerView view) {
        syncing = true;
        ((LinearLayoutManager) view.getLayoutManager()).scrollToPositionWithOffset(scrollX / columnWidth, -(scrollX % columnWidth));
        syncing = false;
    }

    private void fitColumn(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(columnWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            params.width = columnWidth;
        }
    }

    private final class ColumnHeaderAdapter extends RecyclerView.Adapter<AbstractViewHolder> {
        @Override
        public int getItemViewType(int column) {
            return column == adapter.getMemberCount() ? LAST_COLUMN : adapter.getColumnHeaderItemViewType(column);
        }

        @NonNull
        @Override
        public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            AbstractViewHolder holder = viewType == LAST_COLUMN
                    ? adapter.onCreateLastColumnHeaderViewHolder(parent, viewType)
                    : adapter.onCreateColumnHeaderViewHolder(parent, viewType);
            fitColumn(holder.itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull AbstractViewHolder holder, int column) {
            if (column == adapter.getMemberCount()) {
                adapter.onBindLastColumnHeaderViewHolder(holder, column);
            } else {
                adapter.onBindColumnHeaderViewHolder(holder, adapter.getMember(column), column);
            }
        }

        @Override
        public int getItemCount() {
            return adapter == null ? 0 : columnCount();
        }
    }

    private final class CellAdapter extends RecyclerView.Adapter<AbstractViewHolder> {
        private int row;

        @Override
        public int getItemViewType(int column) {
            return adapter.getCellItemViewType(column);
        }

        @NonNull
        @Override
        public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            AbstractViewHolder holder = adapter.onCreateCellViewHolder(parent, viewType);
            fitColumn(holder.itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull AbstractViewHolder holder, int column) {
            Object cell = adapter.getCell(column, row);
            if (cell != null) {
                adapter.onBindCellViewHolder(holder, cell, column, row);
            } else {
                adapter.onBindEmptyCellViewHolder(holder, column, row);
            }
        }

        @Override
        public int getItemCount() {
            return columnCount();
        }
    }

    private static final class RowHolder extends RecyclerView.ViewHolder {
        final FrameLayout header;
        final FrameLayout content;
        AbstractViewHolder headerHolder;
        int headerType;
        AbstractViewHolder adHolder;
        int adType;
        RecyclerView cells;
        CellAdapter cellAdapter;

        RowHolder(LinearLayout row, FrameLayout header, FrameLayout content) {
            super(row);
            this.header = header;
            this.content = content;
        }
    }

    private final class RowAdapter extends RecyclerView.Adapter<RowHolder> {
        @Override
        public int getItemViewType(int row) {
            return adapter.isCollapsed(row) ? COLLAPSED_ROW : NORMAL_ROW;
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            FrameLayout header = new FrameLayout(context);
            row.addView(header, new LinearLayout.LayoutParams(columnWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            FrameLayout content = new FrameLayout(context);
            row.addView(content, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            RowHolder holder = new RowHolder(row, header, content);
            if (viewType == NORMAL_ROW) {
                holder.cells = sidewaysRecyclerView(context);
                holder.cells.setRecycledViewPool(cellPool);
                holder.cellAdapter = new CellAdapter();
                holder.cells.setAdapter(holder.cellAdapter);
                content.addView(holder.cells);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int row) {
            int headerType = adapter.getRowHeaderItemViewType(row);
            if (holder.headerHolder == null || holder.headerType != headerType) {
                holder.headerHolder = adapter.onCreateRowHeaderViewHolder(holder.header, headerType);
                holder.headerType = headerType;
                holder.header.removeAllViews();
                holder.header.addView(holder.headerHolder.itemView);
            }
            adapter.onBindRowHeaderViewHolder(holder.headerHolder, adapter.getRowHeader(row), row);
            adapter.onBindRowHeaderPosition(holder.headerHolder, 0, row);

            if (holder.cells != null) {
                holder.cellAdapter.row = row;
                holder.cellAdapter.notifyDataSetChanged();
                alignSideways(holder.cells);
            } else {
                int adType = adapter.isLoading(row) ? CellRecyclerViewAdapter.AD_CELL_LOADING : CellRecyclerViewAdapter.AD_CELL;
                if (holder.adHolder == null || holder.adType != adType) {
                    holder.adHolder = adapter.onCreateCellViewHolder(holder.content, adType);
                    holder.adType = adType;
                    holder.content.removeAllViews();
                    holder.content.addView(holder.adHolder.itemView);
                }
                adapter.onBindCellViewHolder(holder.adHolder, adapter.getCell(0, row), 0, row);
            }
        }

        @Override
        public int getItemCount() {
            return adapter == null ? 0 : adapter.getRowCount();
        }
    }

    private final class MonthHeaders implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
        @Override
        public long getHeaderId(int row) {
            return adapter.getHeaderId(row);
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            return adapter.onCreateHeaderViewHolder(parent);
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int row) {
            adapter.onBindHeaderViewHolder(holder, row);
        }

        @Override
        public void bindHeaderView(View headerView, View itemView) {
            adapter.bindHeaderView(headerView, itemView);
        }
    }
}
