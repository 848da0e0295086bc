/*
 * Receives adapter positions of item moves and swipes from ItemTouchCallback.
 */
package app.touch;

public interface SwipeMoveListener {
  boolean onMoved(int srcPosition, int targetPosition);

  void onSwiped(int adapterPosition);
}
