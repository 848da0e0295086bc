/*
 * Wraps the fragment_join_group layout, a ConstraintLayout root, and exposes an AppCompatTextView
 * named buttonJoin, an AppCompatEditText and a Material TextInputLayout. inflate hands the
 * detached root to bind. bind looks up the three IDs in order and throws with the name of the
 * first missing one. Otherwise it returns the populated binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.muehlemann.evveria.app.R;

public final class JoinGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView, so the layout element must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView buttonJoin;

  /**
   * editJoinCode and inputJoinCode are found independently; bind does not check that the edit
   * field sits inside this TextInputLayout.
   */
  @NonNull
  public final AppCompatEditText editJoinCode;

  @NonNull
  public final TextInputLayout inputJoinCode;

  private JoinGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonJoin, @NonNull AppCompatEditText editJoinCode,
      @NonNull TextInputLayout inputJoinCode) {
    this.rootView = rootView;
    this.buttonJoin = buttonJoin;
    this.editJoinCode = editJoinCode;
    this.inputJoinCode = inputJoinCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; a given parent only supplies LayoutParams, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_join_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinGroupBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the searched ID.
    missingId: {
      id = R.id.button_join;
      AppCompatTextView buttonJoin = ViewBindings.findChildViewById(rootView, id);
      if (buttonJoin == null) {
        break missingId;
      }

      id = R.id.edit_join_code;
      AppCompatEditText editJoinCode = ViewBindings.findChildViewById(rootView, id);
      if (editJoinCode == null) {
        break missingId;
      }

      id = R.id.input_join_code;
      TextInputLayout inputJoinCode = ViewBindings.findChildViewById(rootView, id);
      if (inputJoinCode == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new JoinGroupBinding((ConstraintLayout) rootView, buttonJoin, editJoinCode,
          inputJoinCode);
    }
    // Reached only via break. For example, if input_join_code alone is absent, the first two
    // lookups succeed and the message names input_join_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
