/*
 * Base RecyclerView adapter that keeps its rows in a list supplied by the caller and forwards row
 * clicks and long clicks to optional listeners, using the row's current adapter position.
 * Subclasses create and fill the view holders. onBindViewHolder here only attaches the listeners,
 * so a subclass that overrides it must call super for clicks to reach the listener. The list is
 * kept by reference, so changes made here also change the caller's list. Every changing method
 * except setItemsSilently notifies the adapter.
 */
package app.tour;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> items;

    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    public ItemListAdapter(List<T> items) {
        super();

        this.items = items;
    }

    public ItemListAdapter(List<T> items, OnItemClickListener clickListener) {
        super();

        this.items = items;
        this.clickListener = clickListener;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so an adapter built with null shows an empty list
        // instead of throwing.
        return items != null ? items.size() : 0;
    }

    public void clearItems() {
        // Requires a non-null list; unlike addItem, this does not create one.
        items.clear();
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public void addItem(T item) {
        if (items == null) {
            // Created lazily so that addItem also works on an adapter built with a null list.
            items = new ArrayList<>();
        }
        items.add(item);
        // The new item is last, so it is reported at size - 1; adding to a list of 3 reports an
        // insert at index 2.
        notifyItemInserted(items.size() - 1);
    }

    public void removeItem(int position) {
        if (items != null) {
            // position is an int, so this calls List.remove(int index), not remove(Object).
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        if (holder.itemView != null) {
            if (clickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not taken from bind time,
                        // so rows moved by later inserts or removes still report their current
                        // index. It can be RecyclerView.NO_POSITION while updates are pending.
                        clickListener.onItemClick(holder.getAdapterPosition());
                    }
                });
            }

            if (longClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Logs the position captured at bind time, which can differ from the one
                        // passed to the listener.
                        Log.d("onClick", "onItemClick " + position);
                        longClickListener.onItemLongClick(holder.getAdapterPosition());
                        // Returning false leaves the long press unconsumed, so the view may still
                        // deliver a normal click when the finger lifts.
                        return false;
                    }
                });
            }
        }
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setItemsSilently(List<T> items) {
        this.items = items;
    }

    public void replaceItem(T item, int position) {
        // Replaces the item in place but redraws every row, not just the changed one.
        items.set(position, item);
        notifyDataSetChanged();
    }

    public void updateItems(List<T> items) {
        // Keeps the same list object and copies the new items into it. The argument must be a
        // different list, because the current list is cleared before addAll reads from it.
        if (this.items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        } else {
            setItems(items);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }
}
