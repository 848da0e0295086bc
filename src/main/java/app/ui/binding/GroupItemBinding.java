/*
 * Gives typed access to the views of the item_group_list layout, whose root is a FrameLayout also
 * exposed as container. inflate inflates the layout and passes it to bind. bind looks up eight
 * children in a fixed order: a nested ConstraintLayout, an image button, two images, a guideline
 * and three text views. It either builds the binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

/**
 * Each field is final and non-null once constructed; root and container point to the same
 * FrameLayout.
 */
public final class GroupItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppCompatImageButton checkGroupChoose;

  @NonNull
  public final AppCompatImageView imageGroup;

  @NonNull
  public final AppCompatImageView imageSync;

  @NonNull
  public final ConstraintLayout layoutEventLeft;

  /**
   * The root view itself, assigned in bind without a lookup, so it can never be the reason bind
   * throws.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * A Guideline is required like any visible child: if no view has line_bottom_image, bind throws.
   */
  @NonNull
  public final Guideline lineBottomImage;

  @NonNull
  public final AppCompatTextView textGroupIsNew;

  @NonNull
  public final AppCompatTextView textGroupName;

  @NonNull
  public final AppCompatTextView textGroupTime;

  private GroupItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton checkGroupChoose, @NonNull AppCompatImageView imageGroup,
      @NonNull AppCompatImageView imageSync, @NonNull ConstraintLayout layoutEventLeft,
      @NonNull FrameLayout container, @NonNull Guideline lineBottomImage,
      @NonNull AppCompatTextView textGroupIsNew, @NonNull AppCompatTextView textGroupName,
      @NonNull AppCompatTextView textGroupTime) {
    this.root = rootView;
    this.checkGroupChoose = checkGroupChoose;
    this.imageGroup = imageGroup;
    this.imageSync = imageSync;
    this.layoutEventLeft = layoutEventLeft;
    this.container = container;
    this.lineBottomImage = lineBottomImage;
    this.textGroupIsNew = textGroupIsNew;
    this.textGroupName = textGroupName;
    this.textGroupTime = textGroupTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false lets a non-null parent set the root's LayoutParams. The root
   * is added to parent only when attachToParent is true, which needs parent to be non-null.
   */
  @NonNull
  public static GroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing id, so with both image_sync and text_group_name absent the
   * message names image_sync only. A view found under an id but of another class throws
   * ClassCastException where it is assigned.
   */
  @NonNull
  public static GroupItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.check_group_choose;
      AppCompatImageButton checkGroupChoose = ViewBindings.findChildViewById(rootView, id);
      if (checkGroupChoose == null) {
        break missingId;
      }

      id = R.id.image_group;
      AppCompatImageView imageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.image_sync;
      AppCompatImageView imageSync = ViewBindings.findChildViewById(rootView, id);
      if (imageSync == null) {
        break missingId;
      }

      id = R.id.layout_event_left;
      ConstraintLayout layoutEventLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventLeft == null) {
        break missingId;
      }

      // No null check is needed because rootView itself is used. A root that is not a FrameLayout
      // throws ClassCastException here, after four successful lookups.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.line_bottom_image;
      Guideline lineBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomImage == null) {
        break missingId;
      }

      id = R.id.text_group_is_new;
      AppCompatTextView textGroupIsNew = ViewBindings.findChildViewById(rootView, id);
      if (textGroupIsNew == null) {
        break missingId;
      }

      id = R.id.text_group_name;
      AppCompatTextView textGroupName = ViewBindings.findChildViewById(rootView, id);
      if (textGroupName == null) {
        break missingId;
      }

      id = R.id.text_group_time;
      AppCompatTextView textGroupTime = ViewBindings.findChildViewById(rootView, id);
      if (textGroupTime == null) {
        break missingId;
      }

      // The same rootView cast is passed twice, as root and as container.
      return new GroupItemBinding((FrameLayout) rootView, checkGroupChoose, imageGroup, imageSync,
          layoutEventLeft, container, lineBottomImage, textGroupIsNew, textGroupName,
          textGroupTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
