/*
 * Builds item views off screen and caches them by adapter item id. obtainView maps a position to
 * its id and returns the cached view, or falls through to createView. createView creates and binds
 * a ViewHolder through the adapter and gives it wrap-content params if it has none. It then
 * measures the view against the recycler view's size minus padding and lays it out at the origin.
 * Finally it tags the view with its id and stores it.
 */
package app.prefetch;

import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.stickyheader.StickyHeaderAdapter;

import app.layoutdirection.LayoutDirectionHelper;

/**
 * Caches measured and laid out views by item id.
 */
public class ItemViewPoolImpl implements ItemViewPool
{
    private final StickyHeaderAdapter adapter;
    private final LayoutDirectionHelper layoutDirection;

    /**
     * A cached view is returned as is, with no rebinding, for any later position whose adapter id
     * matches.
     */
    private final LongSparseArray<View> viewCache = new LongSparseArray<>();

    public ItemViewPoolImpl(StickyHeaderAdapter adapter,
                            LayoutDirectionHelper layoutDirection)
    {
        this.adapter = adapter;
        this.layoutDirection = layoutDirection;
    }


    @Override
    public View obtainView(RecyclerView recyclerView, int position)
    {
        long id = adapter.getItemId(position);

        View view = viewCache.get(id);
        if (view == null) {
            return createView(recyclerView, position);
        }
        return view;
    }


    @Override
    public View createView(RecyclerView recyclerView, int position)
    {
        long id = adapter.getItemId(position);

        RecyclerView.ViewHolder vh = adapter.createViewHolder(recyclerView);
        adapter.bindViewHolder(vh, position);

        View view = vh.itemView;
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        int widthSpec;
        int heightSpec;

        // In RTL, width is exact and height is unspecified; otherwise the reverse. For example,
        // with an LTR recycler view 1920 tall and 16+16 vertical padding, a wrap-content child
        // gets an AT_MOST 1888 height spec.
        if (layoutDirection.getLayoutDirection(recyclerView) == View.LAYOUT_DIRECTION_RTL) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.EXACTLY);
            heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), View.MeasureSpec.UNSPECIFIED);
        } else {
            widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec.UNSPECIFIED);
            heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), View.MeasureSpec.EXACTLY);
        }

        int width = ViewGroup.getChildMeasureSpec(widthSpec,
                recyclerView.getPaddingLeft() + recyclerView.getPaddingRight(),
                view.getLayoutParams().width);
        int height = ViewGroup.getChildMeasureSpec(heightSpec,
                recyclerView.getPaddingTop() + recyclerView.getPaddingBottom(),
                view.getLayoutParams().height);

        view.measure(width, height);
        // Laying out at 0,0 with the measured size makes the view drawable without attaching it to
        // a parent.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setTag(id);

        // Replaces any view already stored under this id, so calling createView directly always
        // rebuilds the entry.
        viewCache.put(id, view);
        return view;
    }


}
