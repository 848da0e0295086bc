/*
 * Binds a comment item, with a LinearLayout root, to two text views: tv_comment_info and
 * tv_comment_message. inflate always ends in bind, which looks up both children in that order. It
 * returns the binding only if both exist; otherwise it throws a NullPointerException naming the
 * first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class LayoutItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCommentInfo;

  @NonNull
  public final AppCompatTextView tvCommentMessage;

  private LayoutItemCommentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCommentInfo, @NonNull AppCompatTextView tvCommentMessage) {
    this.rootView = rootView;
    this.tvCommentInfo = tvCommentInfo;
    this.tvCommentMessage = tvCommentMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent only lends layout params, and attaching is done by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCommentBinding bind(@NonNull View rootView) {
    int id;
    // If tv_comment_info is missing, the block is left before tv_comment_message is checked, so
    // only the first absent id is ever reported.
    missingId: {
      id = R.id.tv_comment_info;
      AppCompatTextView tvCommentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentInfo == null) {
        break missingId;
      }

      id = R.id.tv_comment_message;
      AppCompatTextView tvCommentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentMessage == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutItemCommentBinding((LinearLayout) rootView, tvCommentInfo, tvCommentMessage);
    }
    // Reached only through a break. getResourceName turns the id left in id into its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
