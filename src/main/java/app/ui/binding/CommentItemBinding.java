/*
 * Holds typed references to the avatar, body and subtitle views of the comment item layout.
 * Callers get an instance through inflate, which builds the layout and hands its root to bind, or
 * by calling bind on an existing view. bind checks each child in turn and builds the binding only
 * when all three are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.AvatarView;

public final class CommentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Private; bind is the only caller, so every field is non-null once the object exists.
   */
  private CommentItemBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
      @NonNull AppCompatTextView bodyText, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bodyText = bodyText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.image_comment_avatar;
      AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.text_comment_body;
      AppCompatTextView bodyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.text_comment_subtitle;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; another type would
      // raise a ClassCastException here.
      return new CommentItemBinding((ConstraintLayout) rootView, avatar, bodyText, subtitleText);
    }
    // Reached only through a break, when id holds the resource whose lookup returned null. For
    // example, if the body view is absent, id is R.id.text_comment_body and the subtitle is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
