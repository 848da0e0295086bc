/*
 * Binds the views of the send-PDF layout: a LinearLayout root holding an email checkbox, an email
 * edit field with its input layout, and two text views. The one-argument inflate delegates to the
 * three-argument one, which inflates, adds the root to the parent only when asked, and then passes
 * it to bind. bind looks up each required child by id and either builds the binding or throws,
 * naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.muehlemann.evveria.app.R;

/**
 * A view binding class for the layout <code>fragment_send_pdf.xml</code>
 *
 * @see ViewBinding
 */
public final class SendPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxUseEmail;

  @NonNull
  public final AppCompatEditText editEmail;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final AppCompatTextView textDesc;

  @NonNull
  public final AppCompatTextView textTop;

  private SendPdfBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox checkboxUseEmail,
      @NonNull AppCompatEditText editEmail, @NonNull TextInputLayout inputEmail,
      @NonNull AppCompatTextView textDesc, @NonNull AppCompatTextView textTop) {
    this.rootView = rootView;
    this.checkboxUseEmail = checkboxUseEmail;
    this.editEmail = editEmail;
    this.inputEmail = inputEmail;
    this.textDesc = textDesc;
    this.textTop = textTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps root as the layout's own root for
    // bind; with true, inflate would return the parent instead, and here the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_send_pdf, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendPdfBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names the
      // first, for example checkbox_use_email before edit_email.
      id = R.id.checkbox_use_email;
      AppCompatCheckBox checkboxUseEmail = ViewBindings.findChildViewById(rootView, id);
      if (checkboxUseEmail == null) {
        break missingId;
      }

      id = R.id.edit_email;
      AppCompatEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.text_desc;
      AppCompatTextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_top;
      AppCompatTextView textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new SendPdfBinding((LinearLayout) rootView, checkboxUseEmail, editEmail, inputEmail,
          textDesc, textTop);
    }
    // This is reached only through a break, so id still holds the id whose lookup returned null,
    // and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
