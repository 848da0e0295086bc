/*
 * Binds layout_bottom_sheet_permissions, a ConstraintLayout holding three buttons (all
 * participants, only admins, cancel) and a name text. inflate creates the tree and passes its root
 * to bind. bind looks the four views up in a fixed order and builds the binding only when all are
 * present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class LayoutBottomSheetPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonAllParticipants;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonOnlyAdmins;

  @NonNull
  public final AppCompatTextView textName;

  private LayoutBottomSheetPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonAllParticipants, @NonNull AppCompatButton buttonCancel,
      @NonNull AppCompatButton buttonOnlyAdmins, @NonNull AppCompatTextView textName) {
    this.rootView = rootView;
    this.buttonAllParticipants = buttonAllParticipants;
    this.buttonCancel = buttonCancel;
    this.buttonOnlyAdmins = buttonOnlyAdmins;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation, so the returned view is the layout root itself.
    // Attaching, when requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetPermissionsBinding bind(@NonNull View rootView) {
    // On a missing view, id names it in the exception.
    int id;
    missingId: {
      // id is assigned before every lookup, so the label break leaves it pointing at the failed
      // view. For example, if only button_cancel is absent, button_all_participants succeeds, id
      // becomes R.id.button_cancel, and the message ends in id/button_cancel.
      id = R.id.button_all_participants;
      // The found view is implicitly cast to AppCompatButton. A view under this id of another
      // class throws ClassCastException rather than being reported as missing.
      AppCompatButton buttonAllParticipants = ViewBindings.findChildViewById(rootView, id);
      if (buttonAllParticipants == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_only_admins;
      AppCompatButton buttonOnlyAdmins = ViewBindings.findChildViewById(rootView, id);
      if (buttonOnlyAdmins == null) {
        break missingId;
      }

      id = R.id.text_name;
      AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a wrong root class surfaces only when every
      // child exists.
      return new LayoutBottomSheetPermissionsBinding((ConstraintLayout) rootView,
          buttonAllParticipants, buttonCancel, buttonOnlyAdmins, textName);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
