/*
 * Adds nothing to the table library's AbstractViewHolder beyond passing the cell's view up;
 * subclasses look up and bind their own child views.
 */
package base;

import android.view.View;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

/**
 * Base of the calendar grid's view holders (app/adapter): a plain holder of one cell's view, of the
 * type the grid's table adapter makes and binds.
 */
public abstract class RecyclerViewHolder extends AbstractViewHolder {
    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
