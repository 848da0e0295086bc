/*
 * Gives typed access to one row of the item_group_list_multiple_choose layout: a check box, an
 * image, three text views and a guideline, plus the root FrameLayout. inflate builds the row and
 * passes it to bind. bind looks the children up in a fixed order and stops at the first missing
 * one with a NullPointerException naming its id. The layout field is not looked up at all but is
 * the root itself, so it and getRoot return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class GroupChoiceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkGroupChoose;

  @NonNull
  public final AppCompatImageView imageGroup;

  @NonNull
  public final FrameLayout layout;

  /**
   * A Guideline draws nothing on screen. It is bound like the other views because it carries an
   * id, and its absence fails bind just the same.
   */
  @NonNull
  public final Guideline lineBottomImage;

  @NonNull
  public final AppCompatTextView textGroupCity;

  @NonNull
  public final AppCompatTextView textGroupMembersCount;

  @NonNull
  public final AppCompatTextView textGroupName;

  private GroupChoiceItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox checkGroupChoose, @NonNull AppCompatImageView imageGroup,
      @NonNull FrameLayout layout, @NonNull Guideline lineBottomImage,
      @NonNull AppCompatTextView textGroupCity, @NonNull AppCompatTextView textGroupMembersCount,
      @NonNull AppCompatTextView textGroupName) {
    this.rootView = rootView;
    this.checkGroupChoose = checkGroupChoose;
    this.imageGroup = imageGroup;
    this.layout = layout;
    this.lineBottomImage = lineBottomImage;
    this.textGroupCity = textGroupCity;
    this.textGroupMembersCount = textGroupMembersCount;
    this.textGroupName = textGroupName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand below. parent must be non-null when attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.item_group_list_multiple_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupChoiceItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is written before each lookup so that a break leaves it on the failing view. The cast
    // step for layout sets no id because it is not a lookup and cannot miss.
    missingId: {
      id = R.id.check_group_choose;
      AppCompatCheckBox checkGroupChoose = ViewBindings.findChildViewById(rootView, id);
      if (checkGroupChoose == null) {
        break missingId;
      }

      id = R.id.image_group;
      AppCompatImageView imageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
        break missingId;
      }

      // The root serves as the layout field. This cast throws ClassCastException, before any
      // message is built, if the passed view is not a FrameLayout.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.line_bottom_image;
      Guideline lineBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomImage == null) {
        break missingId;
      }

      id = R.id.text_group_city;
      AppCompatTextView textGroupCity = ViewBindings.findChildViewById(rootView, id);
      if (textGroupCity == null) {
        break missingId;
      }

      id = R.id.text_group_members_count;
      AppCompatTextView textGroupMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (textGroupMembersCount == null) {
        break missingId;
      }

      id = R.id.text_group_name;
      AppCompatTextView textGroupName = ViewBindings.findChildViewById(rootView, id);
      if (textGroupName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as layout, so both names refer
      // to one view.
      return new GroupChoiceItemBinding((FrameLayout) rootView, checkGroupChoose, imageGroup,
          layout, lineBottomImage, textGroupCity, textGroupMembersCount, textGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
