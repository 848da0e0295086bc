/*
 * Binds a layout whose root is itself an AvatarView with no children to look up. bind casts the
 * root once and stores it both as the root and as the public avatar field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.AvatarView;

import androidx.viewbinding.ViewBinding;

public final class FamilyMemberItemBinding2 implements ViewBinding {
  @NonNull
  private final AvatarView rootView;

  @NonNull
  public final AvatarView avatar;

  /**
   * Both arguments are the same AvatarView instance when called from bind.
   */
  private FamilyMemberItemBinding2(@NonNull AvatarView rootView, @NonNull AvatarView avatar) {
    this.rootView = rootView;
    this.avatar = avatar;
  }

  @Override
  @NonNull
  public AvatarView getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyMemberItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyMemberItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the AvatarView root is returned; addView below needs a non-null
    // parent when attaching.
    View root = inflater.inflate(R.layout.item_group_family_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyMemberItemBinding2 bind(@NonNull View rootView) {
    // Explicit check with the message rootView, since nothing else here would dereference the root
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an AvatarView. No id lookup is done, so
    // no missing-id message can occur.
    AvatarView avatar = (AvatarView) rootView;

    return new FamilyMemberItemBinding2((AvatarView) rootView, avatar);
  }
}
