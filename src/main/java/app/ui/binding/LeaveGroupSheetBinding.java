/*
 * Exposes the three buttons of the leave-group bottom sheet layout as typed fields. Instances come
 * only from bind, which every inflate path ends in. bind finds each button by ID and, if one is
 * absent, throws before any object is built, naming the first missing button.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class LeaveGroupSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonDeleteAppointments;

  @NonNull
  public final AppCompatButton buttonKeepAppointments;

  private LeaveGroupSheetBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton buttonCancel, @NonNull AppCompatButton buttonDeleteAppointments,
      @NonNull AppCompatButton buttonKeepAppointments) {
    this.root = root;
    this.buttonCancel = buttonCancel;
    this.buttonDeleteAppointments = buttonDeleteAppointments;
    this.buttonKeepAppointments = buttonKeepAppointments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LeaveGroupSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated sheet unattached; the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaveGroupSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflation keeps the returned root as the sheet itself rather than
    // the parent. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_leave_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaveGroupSheetBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies which button was missing.
    int id;
    missingId: {
      id = R.id.button_cancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_delete_appointments;
      AppCompatButton buttonDeleteAppointments = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteAppointments == null) {
        break missingId;
      }

      id = R.id.button_keep_appointments;
      AppCompatButton buttonKeepAppointments = ViewBindings.findChildViewById(rootView, id);
      if (buttonKeepAppointments == null) {
        break missingId;
      }

      // All three buttons are non-null here; the root must be a ConstraintLayout or the cast
      // throws.
      return new LeaveGroupSheetBinding((ConstraintLayout) rootView, buttonCancel,
          buttonDeleteAppointments, buttonKeepAppointments);
    }
    // The message is "Missing required view with ID: " followed by the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
