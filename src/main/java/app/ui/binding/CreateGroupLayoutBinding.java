package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.muehlemann.evveria.app.R;

/**
 * A view binding class for the layout <code>layout_create_group.xml</code>
 *
 * @see ViewBinding
 */
public final class CreateGroupLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout; the same object as buttonLayout.
   */
  private final LinearLayout root;

  public final MaterialButton createButton;

  /**
   * This field contains the same object as {@link #getRoot() root}.
   */
  public final LinearLayout buttonLayout;

  public final AppCompatCheckedTextView titleText;

  private CreateGroupLayoutBinding(LinearLayout root, MaterialButton createButton,
      LinearLayout buttonLayout, AppCompatCheckedTextView titleText) {
    this.root = root;
    this.createButton = createButton;
    this.buttonLayout = buttonLayout;
    this.titleText = titleText;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflate the {@link View} and bind its views to the reference fields.
   *
   * @param inflater The inflater used to inflate the {@link View}.
   * @return The result binding.
   */
  @NonNull
  public static CreateGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static CreateGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than the parent. The
    // parent supplies only layout params.
    View root = inflater.inflate(R.layout.layout_create_group, parent, false);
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
  public static CreateGroupLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    // id tracks the current lookup, so a break reports the first missing view, in field order.
    missingId: {
      id = R.id.button_create;
      MaterialButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast runs only after button_create is found and
      // before tv_create is looked up.
      LinearLayout buttonLayout = (LinearLayout) rootView;

      id = R.id.tv_create;
      // tv_create must be an AppCompatCheckedTextView. Another type with this id throws
      // ClassCastException.
      AppCompatCheckedTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is passed twice, as root and as buttonLayout.
      return new CreateGroupLayoutBinding((LinearLayout) rootView, createButton, buttonLayout,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
