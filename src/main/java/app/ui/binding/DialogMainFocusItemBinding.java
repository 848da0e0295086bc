package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.muehlemann.evveria.app.R;

/**
 * A view binding class for the layout <code>item_dialog_main_focus.xml</code>
 *
 * @see ViewBinding
 */
public final class DialogMainFocusItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout; the same object as button.
   */
  private final MaterialButton root;

  /**
   * This field contains the same object as {@link #getRoot() root}.
   */
  public final MaterialButton button;

  private DialogMainFocusItemBinding(MaterialButton root, MaterialButton button) {
    this.root = root;
    this.button = button;
  }

  @Override
  public MaterialButton getRoot() {
    return root;
  }

  /**
   * Inflate the {@link View} and bind its views to the reference fields.
   *
   * @param inflater The inflater used to inflate the {@link View}.
   * @return The result binding.
   */
  @NonNull
  public static DialogMainFocusItemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static DialogMainFocusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the button itself rather than the parent, which
    // would break the cast in bind.
    View root = inflater.inflate(R.layout.item_dialog_main_focus, parent, false);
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
  public static DialogMainFocusItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would give a binding of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a MaterialButton, or this throws ClassCastException. Both fields get
    // this object.
    MaterialButton materialBtn = (MaterialButton) rootView;

    return new DialogMainFocusItemBinding((MaterialButton) rootView, materialBtn);
  }
}
