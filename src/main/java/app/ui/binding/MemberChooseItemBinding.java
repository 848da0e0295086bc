/*
 * Binds the layout_falimy_memeber_choose layout: an AvatarView and a checked text view under a
 * ConstraintLayout root. bind finds the two children, takes the root by cast, and builds the
 * binding. If a child is missing, it throws a NullPointerException that names the first missing
 * id.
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

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.AvatarView;

public final class MemberChooseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView ivAvatar;

  /**
   * Same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatCheckedTextView tvChoose;

  private MemberChooseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView ivAvatar, @NonNull ConstraintLayout root,
      @NonNull AppCompatCheckedTextView tvChoose) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.root = root;
    this.tvChoose = tvChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation, where parent only informs the layout params. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_falimy_memeber_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberChooseItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Taken by cast between the two lookups. A root of another type therefore throws
      // ClassCastException after iv_avatar is found but before tv_choose is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_choose;
      AppCompatCheckedTextView tvChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvChoose == null) {
        break missingId;
      }

      // Only reached when both lookups found their views; otherwise control breaks out with id set
      // to the missing one.
      return new MemberChooseItemBinding((ConstraintLayout) rootView, ivAvatar, root, tvChoose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
