/*
 * Holds typed references to the views of the create-group settings layout, so callers avoid
 * repeated lookups. Callers get an instance from inflate, which builds the view tree and hands it
 * to bind, or from bind on a tree that is already inflated. bind looks up eight required
 * descendants in a fixed order. It either returns a binding whose fields all point into that one
 * tree or throws, naming the first id it could not find. Instances hold no state beyond these
 * final references.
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

import com.google.android.material.button.MaterialButton;
import com.muehlemann.evveria.app.R;

public final class CreateGroupSettingsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to ConstraintLayout, so a root of
   * another type fails with ClassCastException once every lookup has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton familyMembersButton;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatTextView settingsDesc;

  @NonNull
  public final SwitchCompat membersEditSwitch;

  @NonNull
  public final SwitchCompat publicSwitch;

  @NonNull
  public final AppCompatTextView groupEditDesc;

  @NonNull
  public final AppCompatTextView publicDesc;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field is ever
   * null.
   */
  private CreateGroupSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton familyMembersButton, @NonNull AppCompatImageView infoIcon,
      @NonNull AppCompatTextView settingsDesc, @NonNull SwitchCompat membersEditSwitch,
      @NonNull SwitchCompat publicSwitch, @NonNull AppCompatTextView groupEditDesc,
      @NonNull AppCompatTextView publicDesc, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.familyMembersButton = familyMembersButton;
    this.infoIcon = infoIcon;
    this.settingsDesc = settingsDesc;
    this.membersEditSwitch = membersEditSwitch;
    this.publicSwitch = publicSwitch;
    this.groupEditDesc = groupEditDesc;
    this.publicDesc = publicDesc;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static CreateGroupSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateGroupSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater uses parent only to build layout params.
    // Attaching, when asked for, happens on the next lines through addView.
    View root = inflater.inflate(R.layout.fragment_create_group_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateGroupSettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view. Lookups
    // run in field order, and the first miss wins.
    int id;
    missingId: {
      id = R.id.button_to_family_members;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup.
      MaterialButton familyMembersButton = ViewBindings.findChildViewById(rootView, id);
      if (familyMembersButton == null) {
        break missingId;
      }

      id = R.id.ic_info;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.settings_desc;
      AppCompatTextView settingsDesc = ViewBindings.findChildViewById(rootView, id);
      if (settingsDesc == null) {
        break missingId;
      }

      id = R.id.switch_members_edit;
      SwitchCompat membersEditSwitch = ViewBindings.findChildViewById(rootView, id);
      if (membersEditSwitch == null) {
        break missingId;
      }

      id = R.id.switch_public;
      SwitchCompat publicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (publicSwitch == null) {
        break missingId;
      }

      id = R.id.tv_group_edit_desc;
      AppCompatTextView groupEditDesc = ViewBindings.findChildViewById(rootView, id);
      if (groupEditDesc == null) {
        break missingId;
      }

      id = R.id.tv_public_desc;
      AppCompatTextView publicDesc = ViewBindings.findChildViewById(rootView, id);
      if (publicDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CreateGroupSettingsBinding((ConstraintLayout) rootView, familyMembersButton,
          infoIcon, settingsDesc, membersEditSwitch, publicSwitch, groupEditDesc, publicDesc,
          title);
    }
    // Reached only through a break, with id still holding the failing id. For example, if
    // switch_public is absent, the four lookups before it succeeded and the message names
    // switch_public.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
