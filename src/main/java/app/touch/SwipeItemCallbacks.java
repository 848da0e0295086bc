package app.touch;

/**
 * Swipe item callbacks, implemented by RecyclerView ViewHolder
 */
public interface SwipeItemCallbacks {
  /**
   * In non-grid lists, returning false disables both dragging and swiping.
   */
  boolean isSwipeEnabled();

  void onSelectedChanged();

  void onClearView();
}
