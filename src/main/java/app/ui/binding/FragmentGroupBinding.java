/*
 * Wraps the fragment_group layout, whose root is a SwipeRefreshLayout, and exposes an empty-state
 * frame and its text, a load-past-items button, a progress bar and the events list. inflate passes
 * the new root to bind. bind looks up the five children in field order and throws at the first
 * missing one. The swipe-refresh field is not looked up at all: it is the root itself, cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGroupBinding implements ViewBinding {
  /**
   * rootView and swipeRefresh always refer to the same SwipeRefreshLayout, so setting a listener
   * through either one affects the same view.
   */
  private final SwipeRefreshLayout rootView;

  public final ConstraintLayout frameEmpty;

  public final AppCompatTextView listEmptyText;

  public final MaterialButton listLoadPastItems;

  public final ContentLoadingProgressBar loadingProgress;

  public final RecyclerView recyclerEvents;

  public final SwipeRefreshLayout swipeRefresh;

  private FragmentGroupBinding(SwipeRefreshLayout rootView,
      ConstraintLayout frameEmpty, AppCompatTextView listEmptyText,
      MaterialButton listLoadPastItems, ContentLoadingProgressBar loadingProgress,
      RecyclerView recyclerEvents, SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.frameEmpty = frameEmpty;
    this.listEmptyText = listEmptyText;
    this.listLoadPastItems = listLoadPastItems;
    this.loadingProgress = loadingProgress;
    this.recyclerEvents = recyclerEvents;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the caller is responsible for attaching the returned root.
   */
  public static FragmentGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true the parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order frame_empty, list_empty_text, list_load_past_items, loading_progress,
   * recycler_events. If several are missing, only the first of these is named in the exception.
   */
  public static FragmentGroupBinding bind(View rootView) {
    int id;
    missingId: {
      // The view with this id must be a ConstraintLayout, or the cast throws ClassCastException
      // rather than the missing-view error.
      id = R.id.frame_empty;
      ConstraintLayout frameEmpty = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameEmpty == null) {
        break missingId;
      }

      id = R.id.list_empty_text;
      AppCompatTextView listEmptyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (listEmptyText == null) {
        break missingId;
      }

      id = R.id.list_load_past_items;
      MaterialButton listLoadPastItems = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (listLoadPastItems == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ContentLoadingProgressBar loadingProgress = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The list is the last required child. Passing this check means all five lookups succeeded.
      id = R.id.recycler_events;
      RecyclerView recyclerEvents = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerEvents == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot fail for a missing id. It does need the root
      // to be a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new FragmentGroupBinding((SwipeRefreshLayout) rootView, frameEmpty, listEmptyText,
          listLoadPastItems, loadingProgress, recyclerEvents, swipeRefresh);
    }
    // id still holds whichever of the five lookups returned null, and its resource name becomes
    // the suffix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
