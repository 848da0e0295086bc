/*
 * Binds the saved-event dialog layout, whose root is a FrameLayout, to typed fields for two
 * buttons and two text views. Callers either inflate the layout through one of the inflate
 * methods, which always finish by calling bind, or pass an existing view tree straight to bind.
 * bind looks up each required child by id and builds the object only when every one is found.
 * Otherwise it throws a NullPointerException naming the first id that was not found. All fields
 * are final and set once, so a binding keeps the same views for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.muehlemann.evveria.app.R;

public final class DialogLayoutEventSavedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final MaterialButton buttonShareEvents;

  @NonNull
  public final AppCompatTextView tvCreditDesc;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  private DialogLayoutEventSavedBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonClose, @NonNull MaterialButton buttonShareEvents,
      @NonNull AppCompatTextView tvCreditDesc, @NonNull AppCompatTextView tvDialogTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonShareEvents = buttonShareEvents;
    this.tvCreditDesc = tvCreditDesc;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutEventSavedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached; the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutEventSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A given parent only supplies layout params, and
    // attaching happens through addView below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_layout_event_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutEventSavedBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed. For
    // example, if button_close is found but button_share_events is not, the exception names
    // button_share_events.
    missingId: {
      id = R.id.button_close;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_share_events;
      MaterialButton buttonShareEvents = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareEvents == null) {
        break missingId;
      }

      id = R.id.tv_credit_desc;
      AppCompatTextView tvCreditDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditDesc == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if the
      // view passed in is not a FrameLayout.
      return new DialogLayoutEventSavedBinding((FrameLayout) rootView, buttonClose,
          buttonShareEvents, tvCreditDesc, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
