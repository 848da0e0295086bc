/*
 * Binds the item_selector_user layout, whose root is a ConstraintLayout, to two avatar views and a
 * name text view. inflate creates the tree and delegates to bind, which finds the children by id
 * and throws a NullPointerException naming the first id that is absent. The root doubles as
 * layoutContainer, so getRoot() and that field hold the same object.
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

public final class SelectorUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avCreator;

  @NonNull
  public final AvatarView avFamilyMember;

  /**
   * The same object as rootView, so changes through either reference affect the one root view.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final AppCompatTextView tvFamilyMemberName;

  private SelectorUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avCreator, @NonNull AvatarView avFamilyMember,
      @NonNull ConstraintLayout layoutContainer,
      @NonNull AppCompatTextView tvFamilyMemberName) {
    this.rootView = rootView;
    this.avCreator = avCreator;
    this.avFamilyMember = avFamilyMember;
    this.layoutContainer = layoutContainer;
    this.tvFamilyMemberName = tvFamilyMemberName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectorUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectorUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selector_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectorUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.av_creator;
      AvatarView avCreator = ViewBindings.findChildViewById(rootView, id);
      if (avCreator == null) {
        break missingId;
      }

      id = R.id.av_family_member;
      AvatarView avFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (avFamilyMember == null) {
        break missingId;
      }

      // This cast sits between lookups. If the root is not a ConstraintLayout, it throws
      // ClassCastException while id still holds av_family_member, and no missing-id message is
      // produced.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = R.id.tv_family_member_name;
      AppCompatTextView tvFamilyMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyMemberName == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and as layoutContainer.
      return new SelectorUserBinding((ConstraintLayout) rootView, avCreator, avFamilyMember,
          layoutContainer, tvFamilyMemberName);
    }
    // Only the three ids searched above can reach this point. For example, a missing
    // tv_family_member_name yields a message ending in "id/tv_family_member_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
