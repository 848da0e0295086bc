/*
 * Binds the layout_no_permission layout, a LinearLayout holding one text view with id
 * text_no_permissions and another with id text_go_to_setting. Callers inflate it or pass an
 * existing root to bind, which returns a holder only when both text views are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class NoPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView goToSettingText;

  @NonNull
  public final AppCompatTextView noPermissionsText;

  private NoPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView goToSettingText, @NonNull AppCompatTextView noPermissionsText) {
    this.rootView = rootView;
    this.goToSettingText = goToSettingText;
    this.noPermissionsText = noPermissionsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent set to true needs a non-null parent,
    // because it is added to below.
    View root = inflater.inflate(R.layout.layout_no_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoPermissionBinding bind(@NonNull View rootView) {
    int id;
    // text_go_to_setting is checked first, so when both text views are missing, the message names
    // text_go_to_setting.
    missingId: {
      id = R.id.text_go_to_setting;
      AppCompatTextView goToSettingText = ViewBindings.findChildViewById(rootView, id);
      if (goToSettingText == null) {
        break missingId;
      }

      id = R.id.text_no_permissions;
      AppCompatTextView noPermissionsText = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionsText == null) {
        break missingId;
      }

      // The root cast happens last and throws ClassCastException unless the root is a
      // LinearLayout.
      return new NoPermissionBinding((LinearLayout) rootView, goToSettingText, noPermissionsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
