/*
 * Wraps the layout_comments_header layout, which is one AppCompatTextView. bind checks for null,
 * casts the root and stores it as both rootView and commentsText, so the two fields are the same
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutCommentsHeaderBinding implements ViewBinding {
  private final AppCompatTextView rootView;

  public final AppCompatTextView commentsText;

  /**
   * Private, so bind is the only place where the two fields are set, always to the same reference.
   */
  private LayoutCommentsHeaderBinding(AppCompatTextView rootView,
      AppCompatTextView commentsText) {
    this.rootView = rootView;
    this.commentsText = commentsText;
  }

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }

  public static LayoutCommentsHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutCommentsHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_comments_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any non-null view that is not an AppCompatTextView fails the cast with ClassCastException.
   */
  public static LayoutCommentsHeaderBinding bind(View rootView) {
    // No ids are looked up, so this explicit check is the only missing-view error, and its message
    // is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup: the header text is the root itself.
    AppCompatTextView commentsText = (AppCompatTextView) rootView;

    return new LayoutCommentsHeaderBinding((AppCompatTextView) rootView, commentsText);
  }
}
