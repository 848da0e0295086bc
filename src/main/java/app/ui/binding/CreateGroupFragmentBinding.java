package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.muehlemann.evveria.app.R;

/**
 * A view binding class for the layout <code>fragment_create_group.xml</code>
 *
 * @see ViewBinding
 */
public final class CreateGroupFragmentBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * All fields are set once in bind, and only after every required view has been found.
   */
  public final AppCompatEditText titleEdit;

  public final FamilySelectorBinding selector;

  public final AppCompatImageView avatarImage;

  public final AppCompatTextView locationText;

  public final TextInputLayout titleLayout;

  public final LinearLayout nameLayout;

  public final Guideline bottomGuideline;

  private CreateGroupFragmentBinding(ConstraintLayout root, AppCompatEditText titleEdit,
      FamilySelectorBinding selector, AppCompatImageView avatarImage,
      AppCompatTextView locationText, TextInputLayout titleLayout, LinearLayout nameLayout,
      Guideline bottomGuideline) {
    this.root = root;
    this.titleEdit = titleEdit;
    this.selector = selector;
    this.avatarImage = avatarImage;
    this.locationText = locationText;
    this.titleLayout = titleLayout;
    this.nameLayout = nameLayout;
    this.bottomGuideline = bottomGuideline;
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
  public static CreateGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static CreateGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view, with the parent supplying
    // only layout params.
    View root = inflater.inflate(R.layout.fragment_create_group, parent, false);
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
  public static CreateGroupFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first null. If several views are absent, the
    // error names only the first.
    missingId: {
      id = R.id.edit_group_title;
      AppCompatEditText titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.frame_selector;
      // Fetched as a plain View because it is the root of a nested layout, bound below through
      // FamilySelectorBinding.
      View frameSelector = ViewBindings.findChildViewById(rootView, id);
      if (frameSelector == null) {
        break missingId;
      }
      // Runs only once frame_selector exists and before the remaining lookups. Any exception it
      // throws leaves this method uncaught.
      FamilySelectorBinding selector = FamilySelectorBinding.bind(frameSelector);

      id = R.id.image_group_avatar;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.input_group_location;
      AppCompatTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.input_group_title;
      TextInputLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.line_bottom_image;
      // The guideline must exist as a child view with this id. Being referenced by constraints is
      // not enough.
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails only after all
      // seven lookups succeed.
      return new CreateGroupFragmentBinding((ConstraintLayout) rootView, titleEdit, selector,
          avatarImage, locationText, titleLayout, nameLayout, bottomGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
