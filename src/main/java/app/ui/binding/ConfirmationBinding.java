/*
 * Gives typed access to the confirmation-code screen, whose ConstraintLayout root holds an edit
 * field, a CircularProgressButton inside a RelativeLayout, and two text views. inflate creates the
 * view tree and bind resolves the five children by id, in the order they appear in bind. The first
 * child it cannot find aborts the bind with a NullPointerException naming that id. Otherwise the
 * children are fixed in final fields for the caller to wire up; nothing else is stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConfirmationBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot() typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Though named as a button, this field is typed AppCompatTextView, and bind looks it up with
   * that type.
   */
  @NonNull
  public final AppCompatTextView buttonHaveNotCode;

  /**
   * Typed as the CircularProgressButton class from its library. layoutSubmitCode is found by its
   * own lookup, separate from this button.
   */
  @NonNull
  public final CircularProgressButton buttonSubmitCode;

  @NonNull
  public final AppCompatEditText editCode;

  @NonNull
  public final RelativeLayout layoutSubmitCode;

  @NonNull
  public final AppCompatTextView textEnterNumber;

  /**
   * Only bind calls this constructor, after confirming that all five views exist.
   */
  private ConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonHaveNotCode,
      @NonNull CircularProgressButton buttonSubmitCode, @NonNull AppCompatEditText editCode,
      @NonNull RelativeLayout layoutSubmitCode, @NonNull AppCompatTextView textEnterNumber) {
    this.rootView = rootView;
    this.buttonHaveNotCode = buttonHaveNotCode;
    this.buttonSubmitCode = buttonSubmitCode;
    this.editCode = editCode;
    this.layoutSubmitCode = layoutSubmitCode;
    this.textEnterNumber = textEnterNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below with addView rather than by the inflater, so the value returned here
    // is always the layout's root. A true attachToParent together with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported: if both button_have_not_code and
    // text_enter_number are absent, only button_have_not_code is named, since the block exits at
    // the first null.
    missingId: {
      id = R.id.button_have_not_code;
      AppCompatTextView buttonHaveNotCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonHaveNotCode == null) {
        break missingId;
      }

      id = R.id.button_submit_code;
      CircularProgressButton buttonSubmitCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmitCode == null) {
        break missingId;
      }

      id = R.id.edit_code;
      AppCompatEditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.layout_submit_code;
      RelativeLayout layoutSubmitCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmitCode == null) {
        break missingId;
      }

      id = R.id.text_enter_number;
      AppCompatTextView textEnterNumber = ViewBindings.findChildViewById(rootView, id);
      if (textEnterNumber == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the root has another
      // type.
      return new ConfirmationBinding((ConstraintLayout) rootView, buttonHaveNotCode,
          buttonSubmitCode, editCode, layoutSubmitCode, textEnterNumber);
    }
    // The local String may share the label's name because Java keeps labels and variables in
    // separate namespaces. getResourceName turns the stored int id back into a package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
