/*
 * Binds the name-editing layout: a ConstraintLayout root holding an edit text and the
 * TextInputLayout around it. inflate and bind share one path, where bind finds both children by id
 * and throws, naming the id, if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.muehlemann.evveria.app.R;

public final class EditNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editGroupTitle;

  @NonNull
  public final TextInputLayout inputGroupTitle;

  private EditNameBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatEditText editGroupTitle,
      @NonNull final TextInputLayout inputGroupTitle) {
    this.rootView = rootView;
    this.editGroupTitle = editGroupTitle;
    this.inputGroupTitle = inputGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditNameBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditNameBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout root, not parent.
    final View root = inflater.inflate(R.layout.fragment_edit_name, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditNameBinding bind(@NonNull final View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // The edit text is checked before its TextInputLayout, so if both are absent the message names
    // edit_group_title.
    missingId: {
      id = R.id.edit_group_title;
      final AppCompatEditText editGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (editGroupTitle == null) {
        break missingId;
      }

      id = R.id.input_group_title;
      final TextInputLayout inputGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputGroupTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. Any other root type throws ClassCastException here.
      return new EditNameBinding((ConstraintLayout) rootView, editGroupTitle, inputGroupTitle);
    }
    // getResourceName turns the failing id into a readable name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
