/*
 * Binds the family-member list item layout under a ConstraintLayout root. It holds an avatar, an
 * invitation button, a left container, a bottom guideline, a name text and a drag handle. inflate
 * builds the layout and passes its root to bind. bind looks up each child by ID in order, stops at
 * the first missing one and throws with its resource name. itemLayout is not looked up; it is the
 * root itself, so itemLayout and getRoot return the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.AvatarView;

public final class FamilyMemberItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarFamilyMember;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final AppCompatImageView dragHandle;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatButton invitationButton;

  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final AppCompatTextView memberName;

  /**
   * The parameter order differs from the field order: invitationButton comes second here and
   * dragHandle comes last. bind passes arguments in this parameter order, so reordering either
   * side needs the other changed to match.
   */
  private FamilyMemberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarFamilyMember, @NonNull AppCompatButton invitationButton,
      @NonNull ConstraintLayout leftLayout, @NonNull ConstraintLayout itemLayout,
      @NonNull Guideline bottomGuideline, @NonNull AppCompatTextView memberName,
      @NonNull AppCompatImageView dragHandle) {
    this.rootView = rootView;
    this.avatarFamilyMember = avatarFamilyMember;
    this.bottomGuideline = bottomGuideline;
    this.dragHandle = dragHandle;
    this.itemLayout = itemLayout;
    this.invitationButton = invitationButton;
    this.leftLayout = leftLayout;
    this.memberName = memberName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that the layout root, not the parent, is
    // returned. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyMemberItemBinding bind(@NonNull View rootView) {
    // id tracks the last ID tried, so a lookup that breaks out of the block is reported by its ID.
    // If v_handle_drag_drop is absent, five lookups succeed and the message names the sixth,
    // v_handle_drag_drop.
    int id;
    missingId: {
      id = R.id.avatar_family_member;
      AvatarView avatarFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (avatarFamilyMember == null) {
        break missingId;
      }

      id = R.id.btn_invitation_status;
      AppCompatButton invitationButton = ViewBindings.findChildViewById(rootView, id);
      if (invitationButton == null) {
        break missingId;
      }

      id = R.id.layout_event_left;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, since findChildViewById searches only
      // below the root. This throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.line_bottom_image;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.text_family_member;
      AppCompatTextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.v_handle_drag_drop;
      AppCompatImageView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      return new FamilyMemberItemBinding((ConstraintLayout) rootView, avatarFamilyMember,
          invitationButton, leftLayout, itemLayout, bottomGuideline, memberName, dragHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
