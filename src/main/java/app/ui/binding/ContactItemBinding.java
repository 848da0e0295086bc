/*
 * Gives typed access to a list-item layout with a ConstraintLayout root holding a selection
 * button, an avatar frame with an AvatarView, a guideline and two text views. Inflation reads the
 * layout resource, optionally attaches the root to a parent, and passes the root to bind. bind
 * looks up six children by id in a fixed order and stops at the first one absent. The finished
 * binding holds final references, so callers read views through its fields instead of searching
 * the tree again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.AvatarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContactItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonContactSelected;

  @NonNull
  public final FrameLayout frameAvatar;

  @NonNull
  public final AvatarView imageContactAvatar;

  /**
   * Same object as the root view; bind casts the root rather than looking this up by id.
   */
  @NonNull
  public final ConstraintLayout layoutContact;

  @NonNull
  public final Guideline lineRight;

  @NonNull
  public final AppCompatTextView textContactHint;

  @NonNull
  public final AppCompatTextView textContactName;

  private ContactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonContactSelected, @NonNull FrameLayout frameAvatar,
      @NonNull AvatarView imageContactAvatar, @NonNull ConstraintLayout layoutContact,
      @NonNull Guideline lineRight, @NonNull AppCompatTextView textContactHint,
      @NonNull AppCompatTextView textContactName) {
    this.rootView = rootView;
    this.buttonContactSelected = buttonContactSelected;
    this.frameAvatar = frameAvatar;
    this.imageContactAvatar = imageContactAvatar;
    this.layoutContact = layoutContact;
    this.lineRight = lineRight;
    this.textContactHint = textContactHint;
    this.textContactName = textContactName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater creates no layout params for the root, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_contact, parent, false);
    // attachToParent set to true requires a non-null parent; addView on a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was seeking, so
    // the code after the block reports that view. For example, if the hint and name text views are
    // both absent, the hint's id is reported because it is checked first.
    missingId: {
      id = R.id.button_contact_selected;
      AppCompatImageButton buttonContactSelected = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonContactSelected == null) {
        break missingId;
      }

      id = R.id.frame_avatar;
      FrameLayout frameAvatar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameAvatar == null) {
        break missingId;
      }

      id = R.id.image_contact_avatar;
      AvatarView imageContactAvatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (imageContactAvatar == null) {
        break missingId;
      }

      // The root itself serves as layoutContact, cast without a lookup; a root of another type
      // throws ClassCastException here, after the first three lookups have passed.
      ConstraintLayout layoutContact = (ConstraintLayout) rootView;

      id = R.id.line_right;
      Guideline lineRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.text_contact_hint;
      AppCompatTextView textContactHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textContactHint == null) {
        break missingId;
      }

      id = R.id.text_contact_name;
      AppCompatTextView textContactName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textContactName == null) {
        break missingId;
      }

      return new ContactItemBinding((ConstraintLayout) rootView, buttonContactSelected,
          frameAvatar, imageContactAvatar, layoutContact, lineRight, textContactHint,
          textContactName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
