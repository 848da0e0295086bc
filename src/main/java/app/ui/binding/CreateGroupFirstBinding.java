package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.muehlemann.evveria.app.R;

/**
 * A view binding class for the layout <code>fragment_create_group_first.xml</code>
 *
 * @see ViewBinding
 */
public final class CreateGroupFirstBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final MaterialButton confirmButton;

  public final AppCompatImageView facesImage;

  public final AppCompatTextView titleText;

  private CreateGroupFirstBinding(ConstraintLayout root, MaterialButton confirmButton,
      AppCompatImageView facesImage, AppCompatTextView titleText) {
    this.root = root;
    this.confirmButton = confirmButton;
    this.facesImage = facesImage;
    this.titleText = titleText;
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
  public static CreateGroupFirstBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static CreateGroupFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, with the parent supplying
    // only layout params.
    View root = inflater.inflate(R.layout.fragment_create_group_first, parent, false);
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
  public static CreateGroupFirstBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    // id holds the lookup in progress, so a break reports the first of confirm_button, iv_faces
    // and tv_create_title that is absent.
    missingId: {
      id = R.id.confirm_button;
      // A view with this id but not a MaterialButton throws ClassCastException, not the
      // missing-view error.
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.iv_faces;
      AppCompatImageView facesImage = ViewBindings.findChildViewById(rootView, id);
      if (facesImage == null) {
        break missingId;
      }

      id = R.id.tv_create_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast comes after all three lookups. A non-ConstraintLayout root fails only once
      // every child is found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new CreateGroupFirstBinding(root, confirmButton, facesImage, titleText);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
