/*
 * Holds typed references to the views of the contact-permission dialog layout: one image button
 * and seven text views under a FrameLayout root. Callers get an instance from inflate, which
 * builds the layout and hands its root to bind, or from bind directly on a view that is already
 * inflated. bind looks up each child by ID in a fixed order and stops at the first one that is
 * absent, throwing with that ID's resource name. As a result, a returned instance has every field
 * set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class ContactPermissionDialogBinding implements ViewBinding {
  /**
   * This is the root of the layout, exposed through getRoot. It is typed as FrameLayout because
   * bind casts the passed view to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton imageDialog;

  @NonNull
  public final AppCompatTextView textDialog;

  @NonNull
  public final AppCompatTextView tvAllowingAccess;

  @NonNull
  public final AppCompatTextView tvForMoreDetails;

  @NonNull
  public final AppCompatTextView tvIfYouAcceptYourContacts;

  @NonNull
  public final AppCompatTextView tvLetUsIdentify;

  @NonNull
  public final AppCompatTextView tvLetYouAddSelectedContacts;

  @NonNull
  public final AppCompatTextView tvTitleContactPermission;

  /**
   * Only bind calls this, and only after every lookup has succeeded. The parameter order matches
   * the field order. Seven parameters share the AppCompatTextView type, so swapped arguments in
   * bind would still compile.
   */
  private ContactPermissionDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton imageDialog, @NonNull AppCompatTextView textDialog,
      @NonNull AppCompatTextView tvAllowingAccess, @NonNull AppCompatTextView tvForMoreDetails,
      @NonNull AppCompatTextView tvIfYouAcceptYourContacts,
      @NonNull AppCompatTextView tvLetUsIdentify,
      @NonNull AppCompatTextView tvLetYouAddSelectedContacts,
      @NonNull AppCompatTextView tvTitleContactPermission) {
    this.rootView = rootView;
    this.imageDialog = imageDialog;
    this.textDialog = textDialog;
    this.tvAllowingAccess = tvAllowingAccess;
    this.tvForMoreDetails = tvForMoreDetails;
    this.tvIfYouAcceptYourContacts = tvIfYouAcceptYourContacts;
    this.tvLetUsIdentify = tvLetUsIdentify;
    this.tvLetYouAddSelectedContacts = tvLetYouAddSelectedContacts;
    this.tvTitleContactPermission = tvTitleContactPermission;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it would return the
    // parent instead of the layout root. A given parent still supplies layout parameters. Passing
    // attachToParent as true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_dialog_contact_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactPermissionDialogBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so a failed lookup that breaks out of the labelled
    // block leaves it naming the absent view. For example, if tv_let_us_identify is absent, the
    // first five lookups succeed, the sixth returns null, and the exception reports that ID.
    int id;
    missingId: {
      id = R.id.image_dialog;
      AppCompatImageButton imageDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageDialog == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      AppCompatTextView textDialog = ViewBindings.findChildViewById(rootView, id);
      if (textDialog == null) {
        break missingId;
      }

      id = R.id.tv_allowing_access;
      AppCompatTextView tvAllowingAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowingAccess == null) {
        break missingId;
      }

      id = R.id.tv_for_more_details;
      AppCompatTextView tvForMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvForMoreDetails == null) {
        break missingId;
      }

      id = R.id.tv_if_you_accept_your_contacts;
      AppCompatTextView tvIfYouAcceptYourContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvIfYouAcceptYourContacts == null) {
        break missingId;
      }

      id = R.id.tv_let_us_identify;
      AppCompatTextView tvLetUsIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvLetUsIdentify == null) {
        break missingId;
      }

      id = R.id.tv_let_you_add_selected_contacts;
      AppCompatTextView tvLetYouAddSelectedContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvLetYouAddSelectedContacts == null) {
        break missingId;
      }

      id = R.id.tv_title_contact_permission;
      AppCompatTextView tvTitleContactPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContactPermission == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other root type throws ClassCastException here, even
      // when all eight children were found.
      return new ContactPermissionDialogBinding((FrameLayout) rootView, imageDialog, textDialog,
          tvAllowingAccess, tvForMoreDetails, tvIfYouAcceptYourContacts, tvLetUsIdentify,
          tvLetYouAddSelectedContacts, tvTitleContactPermission);
    }
    // This is reached only through a break. A NullPointerException carrying the resource name is
    // thrown in place of a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
