/*
 * Turns the fragment_confirm_change_phone layout into a binding with a ConstraintLayout root and
 * four typed child references: a resend-code text, a submit button, a code field and an
 * enter-number text. Either inflate builds the tree and passes it on, or a caller passes an
 * existing root straight to bind. bind searches for the children in a fixed order and builds the
 * binding only when all four are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class FragmentConfirmChangePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView buttonReSendCode;

  @NonNull
  public final AppCompatButton buttonSubmit;

  @NonNull
  public final AppCompatEditText editCode;

  @NonNull
  public final AppCompatTextView textEnterNumber;

  private FragmentConfirmChangePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buttonReSendCode, @NonNull AppCompatButton buttonSubmit,
      @NonNull AppCompatEditText editCode, @NonNull AppCompatTextView textEnterNumber) {
    this.rootView = rootView;
    this.buttonReSendCode = buttonReSendCode;
    this.buttonSubmit = buttonSubmit;
    this.editCode = editCode;
    this.textEnterNumber = textEnterNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout parameters during inflation. Passing attachToParent true
   * with a null parent reaches addView on null and throws NullPointerException.
   */
  @NonNull
  public static FragmentConfirmChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_confirm_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmChangePhoneBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so after a break id still names the view that
      // was not found. For example, with button_re_send_code absent, no later view is searched and
      // the message ends in id/button_re_send_code.
      id = R.id.button_re_send_code;
      // The generic lookup result is assigned to the declared widget class. A view with this id
      // but of another class therefore throws ClassCastException here instead of yielding null.
      AppCompatTextView buttonReSendCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonReSendCode == null) {
        break missingId;
      }

      id = R.id.button_submit;
      AppCompatButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.edit_code;
      AppCompatEditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.text_enter_number;
      AppCompatTextView textEnterNumber = ViewBindings.findChildViewById(rootView, id);
      if (textEnterNumber == null) {
        break missingId;
      }

      return new FragmentConfirmChangePhoneBinding((ConstraintLayout) rootView, buttonReSendCode,
          buttonSubmit, editCode, textEnterNumber);
    }
    // getResourceName gives the package:type/entry form, so the message carries the readable id
    // name rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
