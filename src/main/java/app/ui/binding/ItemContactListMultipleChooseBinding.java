/*
 * Wraps item_contact_list_multiple_choose, a ConstraintLayout with a checkbox, an avatar inside a
 * frame, a guideline and a name text view, in typed fields. The inflate overloads inflate the
 * layout and pass its root to bind, and bind also accepts a root inflated elsewhere. bind checks
 * the five children in field order, stores the root itself as container, and throws
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

public final class ItemContactListMultipleChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkContactChoose;

  @NonNull
  public final FrameLayout frameAvatar;

  /**
   * AvatarView is an app view class; the view with image_contact_avatar must be an instance of it
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AvatarView imageContactAvatar;

  /**
   * Same object as the private rootView, so getRoot and container always return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final AppCompatTextView textContactName;

  private ItemContactListMultipleChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkContactChoose, @NonNull FrameLayout frameAvatar,
      @NonNull AvatarView imageContactAvatar, @NonNull ConstraintLayout container,
      @NonNull Guideline lineRight, @NonNull AppCompatTextView textContactName) {
    this.rootView = rootView;
    this.checkContactChoose = checkContactChoose;
    this.frameAvatar = frameAvatar;
    this.imageContactAvatar = imageContactAvatar;
    this.container = container;
    this.lineRight = lineRight;
    this.textContactName = textContactName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactListMultipleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactListMultipleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent still supplies layout parameters; addView below attaches
    // it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_contact_list_multiple_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactListMultipleChooseBinding bind(@NonNull View rootView) {
        // Carries the ID of the current lookup out of the labeled block; if check_contact_choose
        // and frame_avatar are found but image_contact_avatar is not, the message names
        // image_contact_avatar.
        int id;
        missingId: {
            id = R.id.check_contact_choose;
      AppCompatCheckBox checkContactChoose = ViewBindings.findChildViewById(rootView, id);
      if (checkContactChoose == null) {
        break missingId;
      }

      id = R.id.frame_avatar;
      FrameLayout frameAvatar = ViewBindings.findChildViewById(rootView, id);
      if (frameAvatar == null) {
        break missingId;
      }

      id = R.id.image_contact_avatar;
      AvatarView imageContactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageContactAvatar == null) {
        break missingId;
      }

      // Cast after three lookups, so a missing checkbox, frame or avatar is reported before a root
      // of the wrong type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.line_right;
      Guideline lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.text_contact_name;
      AppCompatTextView textContactName = ViewBindings.findChildViewById(rootView, id);
      if (textContactName == null) {
        break missingId;
      }

      return new ItemContactListMultipleChooseBinding((ConstraintLayout) rootView,
          checkContactChoose, frameAvatar, imageContactAvatar, container, lineRight,
          textContactName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
