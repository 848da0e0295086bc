/*
 * Gives typed access to the views of the fragment_event_comments layout, rooted at a
 * ConstraintLayout: the comment list, its SwipyRefreshLayout wrapper, the comment input and the
 * send image. inflate builds the view tree and defers to bind. bind looks up six children in a
 * fixed order and either constructs the binding or throws a NullPointerException naming the first
 * id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public final class EventCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView buttonSend;

  /**
   * Typed as plain View, so whatever class the layout uses under divider is accepted without a
   * cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatEditText editComment;

  /**
   * A nested ConstraintLayout found by id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutEnter;

  @NonNull
  public final RecyclerView recyclerComments;

  @NonNull
  public final SwipyRefreshLayout refreshComments;

  private EventCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonSend, @NonNull View divider,
      @NonNull AppCompatEditText editComment, @NonNull ConstraintLayout layoutEnter,
      @NonNull RecyclerView recyclerComments, @NonNull SwipyRefreshLayout refreshComments) {
    this.root = rootView;
    this.buttonSend = buttonSend;
    this.divider = divider;
    this.editComment = editComment;
    this.layoutEnter = layoutEnter;
    this.recyclerComments = recyclerComments;
    this.refreshComments = refreshComments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Same as the three-argument inflate with a null parent, so the root is neither attached nor
   * given parent-derived layout params.
   */
  @NonNull
  public static EventCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only shapes the root's LayoutParams during inflation. The root is added to
   * it afterwards only when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static EventCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_event_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run button_send, divider, edit_comment, layout_enter, recycler_comments,
   * refresh_comments. If both edit_comment and recycler_comments are missing, the exception names
   * edit_comment only. A found view whose class does not match its field type fails with
   * ClassCastException at that assignment.
   */
  @NonNull
  public static EventCommentsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_send;
      AppCompatImageView buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      AppCompatEditText editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.layout_enter;
      ConstraintLayout layoutEnter = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnter == null) {
        break missingId;
      }

      id = R.id.recycler_comments;
      RecyclerView recyclerComments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerComments == null) {
        break missingId;
      }

      id = R.id.refresh_comments;
      SwipyRefreshLayout refreshComments = ViewBindings.findChildViewById(rootView, id);
      if (refreshComments == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast also requires the inflated root to
      // be a ConstraintLayout.
      return new EventCommentsBinding((ConstraintLayout) rootView, buttonSend, divider,
          editComment, layoutEnter, recyclerComments, refreshComments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
