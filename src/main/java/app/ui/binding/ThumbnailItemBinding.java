/*
 * Binds one member thumbnail item from item_thumbnail: a single AvatarView child and the root
 * layout. inflate builds the tree and passes it to bind. bind fails with a NullPointerException
 * naming av_thumbali_members when that child is absent, and otherwise exposes the root both
 * through getRoot and as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.AvatarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThumbnailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * AvatarView is a project widget; bind's cast requires av_thumbali_members to be that class or a
   * subclass.
   */
  @NonNull
  public final AvatarView avThumbaliMembers;

  /**
   * Same object as the root: bind assigns the cast root view here without any ID lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  private ThumbnailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avThumbaliMembers, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.avThumbaliMembers = avThumbaliMembers;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThumbnailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; addView below does it and throws on a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThumbnailItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.av_thumbali_members;
      AvatarView avThumbaliMembers = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avThumbaliMembers == null) {
        break missingId;
      }

      // The root is reused instead of searched for, so this step cannot reach the missing-view
      // exception; only its cast can fail.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new ThumbnailItemBinding((ConstraintLayout) rootView, avThumbaliMembers,
          contentLayout);
    }
    // av_thumbali_members is the only ID that can reach this point, so the message always names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
