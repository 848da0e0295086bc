/*
 * Binds the item_group_family_member layout into six typed references: an AvatarView, a selection
 * checkbox, a left-side container, a guideline, a text view and the root itself. inflate builds
 * the tree and hands it to bind. bind finds five of these by id and takes the sixth directly from
 * the argument.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.AvatarView;

public final class ItemLanvoRaMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarFamilyMember;

  @NonNull
  public final AppCompatCheckBox buttonSelectedFamilyMember;

  @NonNull
  public final ConstraintLayout layoutEventLeft;

  /**
   * This refers to the same object as rootView, because bind fills both from its argument.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline lineBottomImage;

  @NonNull
  public final AppCompatTextView textFamilyMember;

  private ItemLanvoRaMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarFamilyMember,
      @NonNull AppCompatCheckBox buttonSelectedFamilyMember,
      @NonNull ConstraintLayout layoutEventLeft, @NonNull ConstraintLayout rootLayout,
      @NonNull Guideline lineBottomImage, @NonNull AppCompatTextView textFamilyMember) {
    this.rootView = rootView;
    this.avatarFamilyMember = avatarFamilyMember;
    this.buttonSelectedFamilyMember = buttonSelectedFamilyMember;
    this.layoutEventLeft = layoutEventLeft;
    this.rootLayout = rootLayout;
    this.lineBottomImage = lineBottomImage;
    this.textFamilyMember = textFamilyMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanvoRaMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanvoRaMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is item_group_family_member. Views bound from any other layout must
    // still contain every id that bind looks up.
    View root = inflater.inflate(R.layout.item_group_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanvoRaMemberBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception.
    int id;
    missingId: {
      // Lookup order decides which absent view is reported. A layout missing both the avatar and
      // the text reports only avatar_family_member.
      id = R.id.avatar_family_member;
      AvatarView avatarFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (avatarFamilyMember == null) {
        break missingId;
      }

      id = R.id.button_selected_family_member;
      AppCompatCheckBox buttonSelectedFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectedFamilyMember == null) {
        break missingId;
      }

      id = R.id.layout_event_left;
      ConstraintLayout layoutEventLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventLeft == null) {
        break missingId;
      }

      // No id lookup or null check applies here, so id is left unchanged, and the later lookups
      // can still report their own failures. A root of another class throws ClassCastException on
      // this line, before the guideline is searched.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.line_bottom_image;
      // The Guideline must be found like any visible widget, and its absence fails bind just the
      // same.
      Guideline lineBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (lineBottomImage == null) {
        break missingId;
      }

      id = R.id.text_family_member;
      AppCompatTextView textFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (textFamilyMember == null) {
        break missingId;
      }

      return new ItemLanvoRaMemberBinding((ConstraintLayout) rootView, avatarFamilyMember,
          buttonSelectedFamilyMember, layoutEventLeft, rootLayout, lineBottomImage,
          textFamilyMember);
    }
    // Only the five looked-up ids can reach this line. The root itself never causes a missing-view
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
