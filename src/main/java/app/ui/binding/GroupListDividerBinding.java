/*
 * Binds the item_group_list_divider layout, a FrameLayout root holding a group image, a sync icon,
 * a left-side ConstraintLayout, a guideline and three text views for the group's new marker, name
 * and time. inflate builds the view and passes it to bind, which resolves seven views by ID in a
 * fixed order and fails with NullPointerException naming the first missing one. The root is
 * exposed twice, through getRoot() and as rootFrame.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GroupListDividerBinding implements ViewBinding {
  @NonNull
 private final FrameLayout root;

  @NonNull
 public final AppCompatImageView imageGroup;

  @NonNull
 public final AppCompatImageView imageSync;

  @NonNull
 public final ConstraintLayout layoutEventLeft;

  /**
   * Same object as root; bind casts the root view for it instead of searching by ID.
   */
  @NonNull
 public final FrameLayout rootFrame;

  /**
   * A Guideline only positions other views, yet it is still required here, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
 public final Guideline lineBottomImage;

  @NonNull
 public final AppCompatTextView textGroupIsNew;

  @NonNull
 public final AppCompatTextView textGroupName;

  @NonNull
 public final AppCompatTextView textGroupTime;

  private GroupListDividerBinding(@NonNull FrameLayout root,
      @NonNull AppCompatImageView imageGroup, @NonNull AppCompatImageView imageSync,
      @NonNull ConstraintLayout layoutEventLeft, @NonNull FrameLayout rootFrame,
      @NonNull Guideline lineBottomImage, @NonNull AppCompatTextView textGroupIsNew,
      @NonNull AppCompatTextView textGroupName, @NonNull AppCompatTextView textGroupTime) {
    this.root = root;
    this.imageGroup = imageGroup;
    this.imageSync = imageSync;
    this.layoutEventLeft = layoutEventLeft;
    this.rootFrame = rootFrame;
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
  public static GroupListDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupListDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and attachToRoot false returns the layout root carrying layout params
    // generated by the parent; attaching is left to addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_group_list_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupListDividerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; with image_sync and text_group_time both missing, for example,
    // the break at image_sync comes first and the message names image_sync.
    missingId: {
      id = R.id.image_group;
      AppCompatImageView imageGroup = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.image_sync;
      AppCompatImageView imageSync = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSync == null) {
        break missingId;
      }

      id = R.id.layout_event_left;
      ConstraintLayout layoutEventLeft = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEventLeft == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a FrameLayout throws
      // ClassCastException only after the first three IDs resolve.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.line_bottom_image;
      Guideline lineBottomImage = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (lineBottomImage == null) {
        break missingId;
      }

      id = R.id.text_group_is_new;
      AppCompatTextView textGroupIsNew = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textGroupIsNew == null) {
        break missingId;
      }

      id = R.id.text_group_name;
      AppCompatTextView textGroupName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textGroupName == null) {
        break missingId;
      }

      id = R.id.text_group_time;
      AppCompatTextView textGroupTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textGroupTime == null) {
        break missingId;
      }

      return new GroupListDividerBinding((FrameLayout) rootView, imageGroup, imageSync,
          layoutEventLeft, rootFrame, lineBottomImage, textGroupIsNew, textGroupName, textGroupTime);
    }
    // getResourceName expands the int ID into its full package:type/name form for the message, and
    // it is called only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
