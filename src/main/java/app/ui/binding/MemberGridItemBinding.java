/*
 * Binds the grid member item layout, giving typed access to its avatar view and to the root as a
 * content layout. bind checks only for the avatar child. Both root and content end up as the same
 * ConstraintLayout object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.AvatarView;

public final class MemberGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AvatarView avMembers;

  @NonNull
  public final ConstraintLayout content;

  /**
   * bind passes the same object for root and content, so either field reaches the item's top view.
   */
  private MemberGridItemBinding(@NonNull ConstraintLayout root, @NonNull AvatarView avMembers,
      @NonNull ConstraintLayout content) {
    this.root = root;
    this.avMembers = avMembers;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MemberGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the item its parent's layout params without
    // adding it.
    View root = inflater.inflate(R.layout.item_grid_column_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberGridItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The avatar is the only child lookup, so a missing av_members is the only cause of the
      // exception below.
      id = R.id.av_members;
      AvatarView avMembers = ViewBindings.findChildViewById(rootView, id);
      if (avMembers == null) {
        break missingId;
      }

      // The root view itself serves as the content layout.
      ConstraintLayout content = (ConstraintLayout) rootView;

      return new MemberGridItemBinding((ConstraintLayout) rootView, avMembers, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
