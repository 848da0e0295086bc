/*
 * Drives swipe and drag for RecyclerView items through ItemTouchHelper and passes the resulting
 * adapter positions to a SwipeMoveListener. In a grid, items drag in four directions and cannot be
 * swiped. In other layouts a holder must implement SwipeItemCallbacks, and only holders whose
 * isSwipeEnabled returns true can be dragged up or down or swiped sideways. Long-press drag is
 * off, so a drag begins only when the helper's startDrag is called. Swiping fades the row as it
 * moves.
 */
package app.touch;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item touch callback
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {

  private final SwipeMoveListener listener;

  public ItemTouchCallback(SwipeMoveListener listener) {
    this.listener = listener;
  }

  @Override
  public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    // Holders get onSelectedChanged only when a drag or swipe starts, not when the state returns
    // to idle; clearView reports the end.
    if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof SwipeItemCallbacks) {
      ((SwipeItemCallbacks) viewHolder).onSelectedChanged();
    }
    super.onSelectedChanged(viewHolder, actionState);
  }

  @Override
  public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    listener.onSwiped(viewHolder.getAdapterPosition());
  }

  @Override
  public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
    super.clearView(recyclerView, viewHolder);
    // Restores the alpha that onChildDraw lowered during a swipe, so a reused view is not left
    // faded.
    viewHolder.itemView.setAlpha(1.0f);
    if (viewHolder instanceof SwipeItemCallbacks) {
      ((SwipeItemCallbacks) viewHolder).onClearView();
    }
  }

  @Override
  public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
    final int dragFlags;
    final int swipeFlags;
    if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
      dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
      swipeFlags = 0;
    } else {
      // Outside a grid, every holder must implement SwipeItemCallbacks; any other holder throws
      // ClassCastException here.
      SwipeItemCallbacks callbacks = (SwipeItemCallbacks) viewHolder;
      // Items that cannot be swiped can be neither dragged nor swiped
      if (!callbacks.isSwipeEnabled()) {
        return 0;
      }
      dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
      swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
    }

    return makeMovementFlags(dragFlags, swipeFlags);
  }

  @Override
  public boolean isLongPressDragEnabled() {
    return false;
  }

  @Override
  public boolean isItemViewSwipeEnabled() {
    return true;
  }

  @Override
  public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dx, float dy, int actionState, boolean isCurrentlyActive) {
    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
      // Fades with distance: on a row 1000 pixels wide, dx of 250 or -250 gives alpha 0.75, and a
      // swipe across the full width gives 0.
      float alpha = (1.0f - Math.abs(dx) / (float) viewHolder.itemView.getWidth());
      viewHolder.itemView.setAlpha(alpha);
      viewHolder.itemView.setTranslationX(dx);
    } else {
      super.onChildDraw(c, recyclerView, viewHolder, dx, dy, actionState, isCurrentlyActive);
    }
  }

  @Override
  public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder src, @NonNull RecyclerView.ViewHolder target) {
    // Moves between items of different view types are refused, so the listener only sees moves
    // within one type.
    if (src.getItemViewType() != target.getItemViewType()) {
      return false;
    }
    listener.onMoved(src.getAdapterPosition(), target.getAdapterPosition());
    return true;
  }
}
