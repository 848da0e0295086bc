package app.tour;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are the items, or one empty-state row while there are none, and an
 * optional footer row after them. A click on an item row goes to the listener when it is an
 * {@link OnItemClickListener}.
 */
public abstract class SectionedAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected static final int ITEM_TYPE = 256;
    protected static final int EMPTY_TYPE = 257;
    /** The footer after the items. */
    public final int footerType = 273;
    /** The footer of a short list. */
    private static final int SHORT_LIST_FOOTER_TYPE = 275;

    protected List<T> items;
    /** The same list as items. */
    protected List<T> sectionItems;
    private final Object listener;
    private boolean smallList;
    private boolean footerEnabled;

    public SectionedAdapter(List<T> items) {
        this(items, null);
    }

    public SectionedAdapter(List<T> items, Object listener) {
        this.items = items != null ? items : new ArrayList<>();
        this.sectionItems = this.items;
        this.listener = listener;
    }

    /** Whether a footer row follows the items; none unless a subclass has one or turns it on. */
    protected boolean hasFooter() {
        return footerEnabled;
    }

    public void setFooterEnabled(boolean footerEnabled) {
        this.footerEnabled = footerEnabled;
    }

    /** Whether an empty list shows an empty-state row: unless there is a footer. */
    protected boolean hasEmptyView() {
        return !hasFooter();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /** How many items there are, without the empty-state and footer rows. */
    public int getDataCount() {
        return items.size();
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items != null ? items : new ArrayList<>();
        this.sectionItems = this.items;
        notifyDataSetChanged();
    }

    public void appendItems(List<T> more) {
        int start = items.size();
        items.addAll(more);
        if (start == 0 && hasEmptyView()) {
            // The empty-state row gives way to the items.
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, more.size());
        }
    }

    public void setSmallList(boolean smallList) {
        this.smallList = smallList;
    }

    public boolean isItemViewType(int viewType) {
        return viewType == ITEM_TYPE;
    }

    public boolean isItemType(int viewType) {
        return isItemViewType(viewType);
    }

    public boolean isGroupType(int viewType) {
        return isItemViewType(viewType);
    }

    public boolean isTransactionType(int viewType) {
        return isItemViewType(viewType);
    }

    public boolean isEmptyViewType(int viewType) {
        return viewType == EMPTY_TYPE;
    }

    public boolean isEmptyType(int viewType) {
        return isEmptyViewType(viewType);
    }

    public boolean isEmptyPosition(int viewType) {
        return isEmptyViewType(viewType);
    }

    public boolean isFooterPosition(int viewType) {
        return viewType == SHORT_LIST_FOOTER_TYPE;
    }

    /** The rows: the items (or the empty-state row), then the footer. */
    public int countItems() {
        int rows = items.isEmpty() && hasEmptyView() ? 1 : items.size();
        return rows + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        return countItems();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < items.size()) {
            return ITEM_TYPE;
        }
        if (items.isEmpty() && hasEmptyView() && position == 0) {
            return EMPTY_TYPE;
        }
        return smallList ? SHORT_LIST_FOOTER_TYPE : footerType;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (listener instanceof OnItemClickListener && position < items.size()) {
            holder.itemView.setOnClickListener((View v) -> notifyClick(holder.getBindingAdapterPosition()));
        }
    }

    protected void notifyClick(int position) {
        if (listener instanceof OnItemClickListener && position != RecyclerView.NO_POSITION) {
            ((OnItemClickListener) listener).onItemClick(position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface Listener extends OnItemClickListener {
    }

    public interface MenuClickListener {
        void onMenuClicked(int position);
    }
}
