package app.prefetch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Source of pre-measured item views; obtainView reuses a cached view when one exists, while
 * createView always builds a new one and replaces the cache entry.
 */
public interface ItemViewPool
{
    /**
     * Returns a pre-bound view for the given position.  If the view cannot be found
     * in the pool, it is created.
     *
     * @param recyclerView the recycler view to obtain the view from (required for creating ViewHolder).
     * @param position     the position of the view to retrieve.
     * @return a measured and laid out view, non-null.
     */
    View obtainView(RecyclerView recyclerView, int position);


    /**
     * Creates, binds and caches a view for the given position.
     *
     * @param recyclerView the recycler view to bind views on.
     * @param position     the position of the item to create the view for.
     * @return the laid out and measured view.
     */
    View createView(RecyclerView recyclerView, int position);
}
