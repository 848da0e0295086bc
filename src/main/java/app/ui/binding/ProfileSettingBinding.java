/*
 * Wraps the fragment_profile_setting layout under a RelativeLayout root: fourteen children, among
 * them edit texts, their TextInputLayout wrappers, a check box and an AvatarView. Both inflate
 * methods end in bind. bind looks the children up in a fixed order and stops at the first missing
 * one with a NullPointerException naming its id; otherwise it passes them by position to the
 * private constructor. The constructor stores several views under field names that differ from
 * their ids, so argument position alone ties each id to its field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.AvatarView;

public final class ProfileSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the view with id button_get_code, typed as AppCompatTextView despite the button in its
   * id.
   */
  @NonNull
  public final AppCompatTextView getCodeButton;

  /**
   * Holds the view with id edit_city, typed as AppCompatTextView rather than as an edit text.
   */
  @NonNull
  public final AppCompatTextView cityText;

  @NonNull
  public final AppCompatEditText emailEdit;

  /**
   * Typed TextInputEditText, unlike the last name, email and phone fields, which are
   * AppCompatEditText.
   */
  @NonNull
  public final TextInputEditText firstNameEdit;

  @NonNull
  public final AppCompatEditText lastNameEdit;

  @NonNull
  public final AppCompatEditText phoneEdit;

  /**
   * Holds the view with id fr_profile_setting_chk_newsletter.
   */
  @NonNull
  public final CheckBox newsletterCheckBox;

  @NonNull
  public final AvatarView imageProfile;

  @NonNull
  public final TextInputLayout inputEmail;

  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputLayout inputPhone;

  @NonNull
  public final LinearLayout layoutName;

  /**
   * Holds the view with id text_hind_get_code.
   */
  @NonNull
  public final AppCompatTextView hintText;

  /**
   * Parameter names follow the resource ids, while fields use other names, and bind passes
   * arguments in this exact order. Reordering parameters without updating that call would put
   * views in the wrong fields wherever types match, for example among the three AppCompatEditText
   * parameters.
   */
  private ProfileSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView buttonGetCode, @NonNull AppCompatTextView editCity,
      @NonNull AppCompatEditText editEmail, @NonNull TextInputEditText editFirstName,
      @NonNull AppCompatEditText editLastName, @NonNull AppCompatEditText editPhone,
      @NonNull CheckBox frProfileSettingChkNewsletter, @NonNull AvatarView imageProfile,
      @NonNull TextInputLayout inputEmail, @NonNull TextInputLayout inputFirstName,
      @NonNull TextInputLayout inputLastName, @NonNull TextInputLayout inputPhone,
      @NonNull LinearLayout layoutName, @NonNull AppCompatTextView textHindGetCode) {
    this.rootView = rootView;
    this.getCodeButton = buttonGetCode;
    this.cityText = editCity;
    this.emailEdit = editEmail;
    this.firstNameEdit = editFirstName;
    this.lastNameEdit = editLastName;
    this.phoneEdit = editPhone;
    this.newsletterCheckBox = frProfileSettingChkNewsletter;
    this.imageProfile = imageProfile;
    this.inputEmail = inputEmail;
    this.firstNameLayout = inputFirstName;
    this.lastNameLayout = inputLastName;
    this.inputPhone = inputPhone;
    this.layoutName = layoutName;
    this.hintText = textHindGetCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_profile_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup first records its id, so a break out of this labeled block leaves id on the
    // failing view. For example, a layout missing both edit_email and input_phone reports
    // edit_email, the earlier of the two.
    missingId: {
      id = R.id.button_get_code;
      AppCompatTextView buttonGetCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetCode == null) {
        break missingId;
      }

      id = R.id.edit_city;
      AppCompatTextView editCity = ViewBindings.findChildViewById(rootView, id);
      if (editCity == null) {
        break missingId;
      }

      id = R.id.edit_email;
      AppCompatEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_first_name;
      TextInputEditText editFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.edit_last_name;
      AppCompatEditText editLastName = ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      AppCompatEditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.fr_profile_setting_chk_newsletter;
      CheckBox frProfileSettingChkNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (frProfileSettingChkNewsletter == null) {
        break missingId;
      }

      id = R.id.image_profile;
      AvatarView imageProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputLayout inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_first_name;
      TextInputLayout inputFirstName = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.id.input_last_name;
      TextInputLayout inputLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.id.input_phone;
      TextInputLayout inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.text_hind_get_code;
      AppCompatTextView textHindGetCode = ViewBindings.findChildViewById(rootView, id);
      if (textHindGetCode == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which is where each id is tied to its
      // renamed field.
      return new ProfileSettingBinding((RelativeLayout) rootView, buttonGetCode, editCity,
          editEmail, editFirstName, editLastName, editPhone, frProfileSettingChkNewsletter,
          imageProfile, inputEmail, inputFirstName, inputLastName, inputPhone, layoutName,
          textHindGetCode);
    }
    // getResourceName yields the full package:type/entry form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
