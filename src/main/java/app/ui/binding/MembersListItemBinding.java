/*
 * Binds the member list item layout, which has a ConstraintLayout root that also serves as
 * container. Its children are an avatar of a custom view type, a right guideline and a name text
 * view. inflate hands the loaded root to bind, which finds the three children by id and throws a
 * NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.AvatarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MembersListItemBinding implements ViewBinding {
  /**
   * The found view must be an AvatarView or a subclass, otherwise the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AvatarView memberAvatar;

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final AppCompatTextView memberName;

  private MembersListItemBinding(@NonNull ConstraintLayout root,
      @NonNull AvatarView memberAvatar, @NonNull ConstraintLayout container,
      @NonNull Guideline lineRight, @NonNull AppCompatTextView memberName) {
    this.root = root;
    this.memberAvatar = memberAvatar;
    this.container = container;
    this.lineRight = lineRight;
    this.memberName = memberName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MembersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Loaded detached; addView attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_members_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersListItemBinding bind(@NonNull View rootView) {
    // Records the current lookup. The order below is avatar, guideline, then name, which is the
    // order in which absences are reported.
    int id;
    missingId: {
      id = R.id.image_member_avatar;
      AvatarView memberAvatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (memberAvatar == null) {
        break missingId;
      }

      // The root is reused as container without a lookup, so it must be a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.line_right;
      Guideline lineRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.text_member_name;
      AppCompatTextView memberName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      return new MembersListItemBinding((ConstraintLayout) rootView, memberAvatar, container,
          lineRight, memberName);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
