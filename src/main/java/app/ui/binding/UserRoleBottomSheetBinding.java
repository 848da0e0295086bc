/*
 * Binds the user role bottom sheet layout: four buttons and a name text under a ConstraintLayout
 * root. inflate builds the tree and passes it to bind. bind checks the cancel, dismiss-admin,
 * make-admin and remove-from-group buttons and then the name text. It returns a binding only when
 * all five exist, and otherwise throws with the first absent id.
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

public final class UserRoleBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton dismissAdminButton;

  @NonNull
  public final AppCompatButton makeAdminButton;

  @NonNull
  public final AppCompatButton removeFromGroupButton;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * Private, with bind as its only caller, so all five button and text fields are non-null once
   * the object exists.
   */
  private UserRoleBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton dismissAdminButton,
      @NonNull AppCompatButton makeAdminButton, @NonNull AppCompatButton removeFromGroupButton,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dismissAdminButton = dismissAdminButton;
    this.makeAdminButton = makeAdminButton;
    this.removeFromGroupButton = removeFromGroupButton;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRoleBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRoleBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params during inflation; the root joins it only
    // through the explicit addView below.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_user_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRoleBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.button_cancel;
      // Checked first, so if it is absent the exception names button_cancel whatever else is
      // missing.
      AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.button_dismiss_as_admin;
      AppCompatButton dismissAdminButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (dismissAdminButton == null) {
        break missingId;
      }

      id = R.id.button_make_admin;
      AppCompatButton makeAdminButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (makeAdminButton == null) {
        break missingId;
      }

      id = R.id.button_remove_from_group;
      AppCompatButton removeFromGroupButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (removeFromGroupButton == null) {
        break missingId;
      }

      // Checked last; all four buttons must already have been found for this lookup to run.
      id = R.id.text_name;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every lookup, so a root of another
      // type fails with ClassCastException rather than the missing-view error.
      return new UserRoleBottomSheetBinding((ConstraintLayout) rootView, cancelButton,
          dismissAdminButton, makeAdminButton, removeFromGroupButton, nameText);
    }
    // Reached only by a break, when id holds the resource just found absent. For example, it is
    // R.id.button_make_admin if the first two buttons were present and that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
