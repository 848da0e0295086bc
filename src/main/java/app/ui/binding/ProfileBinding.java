/*
 * Binds the fragment_profile layout, a NestedScrollView root with a city chooser, email and name
 * fields wrapped in TextInputLayouts, a newsletter checkbox, an avatar and a LinearLayout for the
 * name row. inflate builds the tree and passes it to bind, which resolves ten views by ID in a
 * fixed order and throws NullPointerException naming the first missing one. Some field names
 * differ from their IDs: newsletterCheckBox is found under fr_profile_chk_newsletter and
 * profileImage under image_profile.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;
import com.muehlemann.evveria.app.R;
import com.evveria.app.ui.custom.AvatarView;
import com.evveria.app.ui.custom.ChooseTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileBinding implements ViewBinding {
  @NonNull
 private final NestedScrollView root;

  /**
   * Typed as the app's ChooseTextView; bind casts the found view to it, so the layout must declare
   * that type under edit_city.
   */
  @NonNull
 public final ChooseTextView editCity;

  @NonNull
 public final AppCompatEditText editEmail;

  @NonNull
 public final AppCompatEditText editFirstName;

  @NonNull
 public final AppCompatEditText editLastName;

  @NonNull
 public final CheckBox newsletterCheckBox;

  @NonNull
 public final AvatarView profileImage;

  @NonNull
 public final TextInputLayout inputEmail;

  @NonNull
 public final TextInputLayout inputFirstName;

  @NonNull
 public final TextInputLayout inputLastName;

  @NonNull
 public final LinearLayout layoutName;

  private ProfileBinding(@NonNull NestedScrollView root, @NonNull ChooseTextView editCity,
      @NonNull AppCompatEditText editEmail, @NonNull AppCompatEditText editFirstName,
      @NonNull AppCompatEditText editLastName, @NonNull CheckBox newsletterCheckBox,
      @NonNull AvatarView profileImage, @NonNull TextInputLayout inputEmail,
      @NonNull TextInputLayout inputFirstName, @NonNull TextInputLayout inputLastName,
      @NonNull LinearLayout layoutName) {
    this.root = root;
    this.editCity = editCity;
    this.editEmail = editEmail;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.newsletterCheckBox = newsletterCheckBox;
    this.profileImage = profileImage;
    this.inputEmail = inputEmail;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.layoutName = layoutName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the scroll view itself instead of parent; attaching
    // is left to addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order and id is updated before each, so a break leaves it on the view
    // that was null; with both edit_email and layout_name missing, for example, the message names
    // edit_email.
    missingId: {
      id = R.id.edit_city;
      ChooseTextView editCity = (ChooseTextView) ViewBindings.findChildViewById(rootView, id);
      if (editCity == null) {
        break missingId;
      }

      id = R.id.edit_email;
      AppCompatEditText editEmail = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_first_name;
      AppCompatEditText editFirstName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editFirstName == null) {
        break missingId;
      }

      id = R.id.edit_last_name;
      AppCompatEditText editLastName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (editLastName == null) {
        break missingId;
      }

      // Looked up under fr_profile_chk_newsletter rather than a name matching the field, so the
      // layout must keep that exact ID for the newsletter checkbox.
      id = R.id.fr_profile_chk_newsletter;
      CheckBox newsletterCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (newsletterCheckBox == null) {
        break missingId;
      }

      id = R.id.image_profile;
      // Cast to the app's AvatarView; a view with ID image_profile of another type throws
      // ClassCastException here instead of the missing-view error.
      AvatarView profileImage = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.input_email;
      TextInputLayout inputEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_first_name;
      TextInputLayout inputFirstName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputFirstName == null) {
        break missingId;
      }

      id = R.id.input_last_name;
      TextInputLayout inputLastName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.id.layout_name;
      LinearLayout layoutName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the root is cast to NestedScrollView last.
      return new ProfileBinding((NestedScrollView) rootView, editCity, editEmail, editFirstName,
          editLastName, newsletterCheckBox, profileImage, inputEmail, inputFirstName, inputLastName,
          layoutName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
