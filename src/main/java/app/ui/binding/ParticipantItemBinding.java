package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.AvatarView;

/**
 * A view binding class for the layout <code>item_participant.xml</code>
 *
 * @see ViewBinding
 */
public final class ParticipantItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final View bottomView;

  public final AvatarView avatar;

  public final ConstraintLayout avatarLayout;

  /**
   * This field contains the same object as {@link #getRoot() root}.
   */
  public final ConstraintLayout contactLayout;

  public final Guideline rightGuideline;

  public final AppCompatTextView hintText;

  public final AppCompatTextView nameText;

  private ParticipantItemBinding(ConstraintLayout root, View bottomView, AvatarView avatar,
      ConstraintLayout avatarLayout, ConstraintLayout contactLayout, Guideline rightGuideline,
      AppCompatTextView hintText, AppCompatTextView nameText) {
    this.root = root;
    this.bottomView = bottomView;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.contactLayout = contactLayout;
    this.rightGuideline = rightGuideline;
    this.hintText = hintText;
    this.nameText = nameText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflate the {@link View} and bind its views to the reference fields.
   *
   * @param inflater The inflater used to inflate the {@link View}.
   * @return The result binding.
   */
  @NonNull
  public static ParticipantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the {@link View}, bind its views to the reference fields and optionally
   * add it to a {@link ViewGroup} parent.
   *
   * @param inflater The inflater used to inflate the {@link View}.
   * @param parent Optional parent to add the View to
   * @param attachToParent Whether or not to attach the View to the parent.
   * @return The result binding.
   */
  @NonNull
  public static ParticipantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. The parent contributes only
    // layout params.
    View root = inflater.inflate(R.layout.item_participant, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the views of the layout to the reference fields.
   *
   * @param rootView The root view of the layout.
   * @return The result binding.
   */
  @NonNull
  public static ParticipantItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    // Lookups stop at the first null, and id then names that view in the error message.
    missingId: {
      id = R.id.bottom;
      // Typed only as View, so any view class carrying this id is accepted.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.image_contact_avatar;
      // A view with this id that is not an AvatarView throws ClassCastException rather than the
      // missing-view error.
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      ConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      // contactLayout is the root itself. The cast sits between lookups, so a non-ConstraintLayout
      // root fails only after bottom, image_contact_avatar and layout_avatar are found, and before
      // line_right is checked.
      ConstraintLayout contactLayout = (ConstraintLayout) rootView;

      id = R.id.line_right;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.text_contact_hint;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.text_contact_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is passed twice, as root and as contactLayout.
      return new ParticipantItemBinding((ConstraintLayout) rootView, bottomView, avatar,
          avatarLayout, contactLayout, rightGuideline, hintText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
