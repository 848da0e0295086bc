/*
 * Gives typed access to the two input views of the description-editing layout. Either inflate
 * overload inflates that layout and passes its root to bind. bind requires both children to be
 * present and otherwise throws, naming the first ID not found.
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

public final class EditDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatEditText editGroupTitle;

  @NonNull
  public final TextInputLayout inputGroupTitle;

  /**
   * Only bind calls this, after both lookups succeed, so neither field is ever null.
   */
  private EditDescriptionBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatEditText editGroupTitle, @NonNull TextInputLayout inputGroupTitle) {
    this.root = root;
    this.editGroupTitle = editGroupTitle;
    this.inputGroupTitle = inputGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by a separate addView call, not by the inflater, so a true flag
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_edit_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are absent the exception names edit_group_title.
      id = R.id.edit_group_title;
      AppCompatEditText editGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (editGroupTitle == null) {
        break missingId;
      }

      id = R.id.input_group_title;
      TextInputLayout inputGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputGroupTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new EditDescriptionBinding((ConstraintLayout) rootView, editGroupTitle,
          inputGroupTitle);
    }
    // getResourceName maps the integer ID back to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
