package app.expand;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Handles the expanded state of a view. It tells the parent {CoordinatorLayout} when the
 * component is expanded and saves and restores that state.
 */
public final class ExpandableViewHelper  {
  // Keys for Bundle args
  private static final String BUNDLE_EXPANDED = "expanded";
  private static final String BUNDLE_EXPANDED_COMPONENT_ID_HINT = "expandedComponentIdHint";

  /* The View this expandable component is working with. */
  private final View view;

  private boolean expanded = false;
  private int expandedComponentIdHint = 0;

  /**
   * The companion must itself be a View; any other ExpandableComponent fails this cast with a
   * ClassCastException at construction.
   */
  public ExpandableViewHelper(ExpandableComponent companion) {
    this.view = (View) companion;
  }

  /**
   * Let the parent coordinator know that this view changed
   */
  private void notifyCoordinator() {
    // Only a direct CoordinatorLayout parent is told of the change; any other parent, or no parent
    // yet, means nothing is sent.
    final ViewParent parent = view.getParent();
    if (parent instanceof CoordinatorLayout) {
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) parent;
      coordinatorLayout.j(view);
    }
  }

  public int getExpandedComponentIdHint() {
    return expandedComponentIdHint;
  }

  /**
   * @return {true} if the view is expanded
   */
  public boolean isExpanded() {
    return expanded;
  }

  /**
   * Used to restore the expanded state of the view
   *
   * @param savedState the state to restore
   */
  public void onRestoreInstanceState(Bundle savedState) {
    // Missing keys fall back to collapsed and hint 0, so an empty Bundle restores the default
    // state. A null Bundle is not accepted here.
    expanded = savedState.getBoolean(BUNDLE_EXPANDED, false);
    expandedComponentIdHint = savedState.getInt(BUNDLE_EXPANDED_COMPONENT_ID_HINT, 0);
    // Only an expanded state is pushed to the coordinator; restoring a collapsed state stays
    // silent.
    if(expanded) {
      notifyCoordinator();
    }
  }

  /**
   * Used to save the expanded state of the view
   */
  public Bundle onSaveInstanceState() {
    final Bundle bundle = new Bundle();
    bundle.putBoolean(BUNDLE_EXPANDED, expanded);
    bundle.putInt(BUNDLE_EXPANDED_COMPONENT_ID_HINT, expandedComponentIdHint);
    return bundle;
  }

  /**
   * @param expandedComponentIdHint the id hint to store with the expanded state
   */
  public void setExpandedComponentIdHint(int expandedComponentIdHint) {
    this.expandedComponentIdHint = expandedComponentIdHint;
  }

}
