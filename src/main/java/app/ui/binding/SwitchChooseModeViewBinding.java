/*
 * Binds a small composite row: a ConstraintLayout root holding an image, a SwitchCompat and a text
 * view. The inflate overloads build the tree and call bind. bind requires all three children and
 * throws a NullPointerException naming the first missing id, checked in the order image, switch,
 * text. The root stays private behind getRoot, while the children are public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class SwitchChooseModeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chooseImage;

  /**
   * A SwitchCompat from AppCompat, so its checked state is read and set through the usual
   * CompoundButton methods.
   */
  @NonNull
  public final SwitchCompat chooseSwitch;

  @NonNull
  public final AppCompatTextView chooseValue;

  private SwitchChooseModeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chooseImage, @NonNull SwitchCompat chooseSwitch,
      @NonNull AppCompatTextView chooseValue) {
    this.rootView = rootView;
    this.chooseImage = chooseImage;
    this.chooseSwitch = chooseSwitch;
    this.chooseValue = chooseValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchChooseModeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchChooseModeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its own root; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.switch_choose_mode_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchChooseModeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_choose_switch;
      AppCompatImageView chooseImage = ViewBindings.findChildViewById(rootView, id);
      if (chooseImage == null) {
        break missingId;
      }

      id = R.id.switch_choose_value;
      SwitchCompat chooseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chooseSwitch == null) {
        break missingId;
      }

      id = R.id.tv_choose_value;
      AppCompatTextView chooseValue = ViewBindings.findChildViewById(rootView, id);
      if (chooseValue == null) {
        break missingId;
      }

      // The cast happens after all lookups, so a wrong root type surfaces as ClassCastException
      // rather than as the missing-view message.
      return new SwitchChooseModeViewBinding((ConstraintLayout) rootView, chooseImage, chooseSwitch,
          chooseValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
