package app.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag state listener, notifies drag start finish
 */
public interface DragStateListener {
  /**
   * Receives the holder whose drag begins; onDragFinished is its counterpart.
   */
  void onDragStarted(RecyclerView.ViewHolder viewHolder);

  void onDragFinished(RecyclerView.ViewHolder viewHolder);
}
