/*
 * Binds the layout_item_title_value layout, whose root is a ConstraintLayout, to six public
 * fields. One of them, container, is the root itself, and the other five are looked up by id.
 * inflate builds the layout and passes its root to bind. bind returns a full binding or throws a
 * NullPointerException naming the first id with no view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class TitleValueItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, set in bind by casting the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvValue;

  @NonNull
  public final AppCompatTextView tvValueSub;

  /**
   * Private, so bind is the only source of instances, and bind passes only non-null views.
   */
  private TitleValueItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvValue, @NonNull AppCompatTextView tvValueSub) {
    this.rootView = rootView;
    this.container = container;
    this.guideline = guideline;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.tvValueSub = tvValueSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the root of this layout is returned and passed to bind; a requested
    // attach happens below with a non-null parent required.
    View root = inflater.inflate(R.layout.layout_item_title_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleValueItemBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message below.
    int id;
    missingId: {
      // This cast runs before any id is assigned. A root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.guideline;
      // Through the generic lookup, the assignment casts to Guideline, so a different view class
      // under this id throws ClassCastException.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value_sub;
      AppCompatTextView tvValueSub = ViewBindings.findChildViewById(rootView, id);
      if (tvValueSub == null) {
        break missingId;
      }

      // rootView and container receive the same object, so getRoot() and container refer to one
      // view.
      return new TitleValueItemBinding((ConstraintLayout) rootView, container, guideline, ivIcon,
          tvTitle, tvValue, tvValueSub);
    }
    // For example, with guideline, iv_icon and tv_title present but tv_value absent, id holds
    // R.id.tv_value, and the message ends in id/tv_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
