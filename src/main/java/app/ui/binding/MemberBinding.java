/*
 * Follows the view-binding pattern for layout_event_invited. inflate creates the root unattached
 * and optionally adds it to the parent, and bind looks up the three required child views and wraps
 * them with the root. Callers then reach the avatar, the choose text and the role card through
 * fields instead of repeated lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evveria.app.ui.custom.AvatarView;
import com.google.android.material.card.MaterialCardView;
import com.muehlemann.evveria.app.R;

/**
 * The member row of layout_event_invited under the names MemberItem reads (the same views as
 * EventInvitedBinding).
 */
public final class MemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final AppCompatCheckedTextView chooseText;

  @NonNull
  public final MaterialCardView roleCard;

  private MemberBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
      @NonNull AppCompatCheckedTextView chooseText, @NonNull MaterialCardView roleCard) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.chooseText = chooseText;
    this.roleCard = roleCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards still lets parent supply
    // layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_event_invited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id at the first missing view and the exception
    // names it; lookups search among the root's descendants.
    missingId: {
      id = R.id.iv_avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      AppCompatCheckedTextView chooseText = ViewBindings.findChildViewById(rootView, id);
      if (chooseText == null) {
        break missingId;
      }

      id = R.id.card_role;
      MaterialCardView roleCard = ViewBindings.findChildViewById(rootView, id);
      if (roleCard == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new MemberBinding((ConstraintLayout) rootView, avatar, chooseText, roleCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
