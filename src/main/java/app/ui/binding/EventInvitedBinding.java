/*
 * Binds a row layout for an invited person, with a ConstraintLayout root, an avatar, a role card
 * and a checked text view. bind looks up three children by id and takes the fourth reference,
 * layout, straight from the root. The first child it cannot find aborts with an exception naming
 * its id. The built object exposes only these final references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.AvatarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EventInvitedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardRole;

  @NonNull
  public final AvatarView ivAvatar;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root rather than
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatCheckedTextView tvChoose;

  /**
   * Private. rootView and layout arrive as the same ConstraintLayout instance from bind.
   */
  private EventInvitedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardRole, @NonNull AvatarView ivAvatar,
      @NonNull ConstraintLayout layout, @NonNull AppCompatCheckedTextView tvChoose) {
    this.rootView = rootView;
    this.cardRole = cardRole;
    this.ivAvatar = ivAvatar;
    this.layout = layout;
    this.tvChoose = tvChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventInvitedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventInvitedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the row root comes back even when a parent is given. Passing
    // true for attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_event_invited, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventInvitedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a null result leaves id set to the missing child when
    // the block is exited.
    missingId: {
      id = R.id.card_role;
      MaterialCardView cardRole = ViewBindings.findChildViewById(rootView, id);
      if (cardRole == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // No lookup or null check happens here. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_choose;
      AppCompatCheckedTextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      return new EventInvitedBinding((ConstraintLayout) rootView, cardRole, ivAvatar, layout,
          tvChoose);
    }
    // If tv_choose alone is missing, the message names it, since card_role and iv_avatar were
    // already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
