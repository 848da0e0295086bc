/*
 * Binds the epoxy_group_info layout, whose root is a LinearLayout, to twelve public child-view
 * fields. inflate builds the layout and delegates to bind. bind fills every field or throws. bind
 * checks each id in a fixed order and stops at the first one that has no view. It then reports
 * that id's resource name in a NullPointerException. An instance therefore exists only when every
 * field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class EpoxyGroupInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout containerPublicGroup;

  @NonNull
  public final AppCompatImageButton epoxyBtnGroupAvatarEdit;

  @NonNull
  public final AppCompatImageView epoxyImageGroupAvatar;

  /**
   * Typed only as View, so any view class found under epoxy_public_group_click is accepted.
   */
  @NonNull
  public final View epoxyPublicGroupClick;

  @NonNull
  public final SwitchCompat epoxySwitchPublicGroupInfo;

  /**
   * Bound separately from epoxySwitchPublicGroupInfo; each switch is found by its own id, and a
   * missing one stops bind.
   */
  @NonNull
  public final SwitchCompat epoxySwitchSynchronizationGroupInfo;

  @NonNull
  public final AppCompatTextView epoxyTextGroupInfoDescription;

  @NonNull
  public final AppCompatTextView epoxyTextGroupInfoLocation;

  @NonNull
  public final AppCompatTextView epoxyTextGroupInfoName;

  @NonNull
  public final AppCompatTextView epoxyTextGroupInfoSubscription;

  @NonNull
  public final AppCompatTextView epoxyTextPublicGroupInfo;

  @NonNull
  public final AppCompatTextView textLinkName;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * checked for null.
   */
  private EpoxyGroupInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerPublicGroup,
      @NonNull AppCompatImageButton epoxyBtnGroupAvatarEdit,
      @NonNull AppCompatImageView epoxyImageGroupAvatar, @NonNull View epoxyPublicGroupClick,
      @NonNull SwitchCompat epoxySwitchPublicGroupInfo,
      @NonNull SwitchCompat epoxySwitchSynchronizationGroupInfo,
      @NonNull AppCompatTextView epoxyTextGroupInfoDescription,
      @NonNull AppCompatTextView epoxyTextGroupInfoLocation,
      @NonNull AppCompatTextView epoxyTextGroupInfoName,
      @NonNull AppCompatTextView epoxyTextGroupInfoSubscription,
      @NonNull AppCompatTextView epoxyTextPublicGroupInfo, @NonNull AppCompatTextView textLinkName) {
    this.rootView = rootView;
    this.containerPublicGroup = containerPublicGroup;
    this.epoxyBtnGroupAvatarEdit = epoxyBtnGroupAvatarEdit;
    this.epoxyImageGroupAvatar = epoxyImageGroupAvatar;
    this.epoxyPublicGroupClick = epoxyPublicGroupClick;
    this.epoxySwitchPublicGroupInfo = epoxySwitchPublicGroupInfo;
    this.epoxySwitchSynchronizationGroupInfo = epoxySwitchSynchronizationGroupInfo;
    this.epoxyTextGroupInfoDescription = epoxyTextGroupInfoDescription;
    this.epoxyTextGroupInfoLocation = epoxyTextGroupInfoLocation;
    this.epoxyTextGroupInfoName = epoxyTextGroupInfoName;
    this.epoxyTextGroupInfoSubscription = epoxyTextGroupInfoSubscription;
    this.epoxyTextPublicGroupInfo = epoxyTextPublicGroupInfo;
    this.textLinkName = textLinkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EpoxyGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, which gives the root no parent layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EpoxyGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the call returns this layout's root and not the
    // parent. Attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.epoxy_group_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpoxyGroupInfoBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message below.
    int id;
    missingId: {
      // Ids are checked in the order written. The first null leaves the block, so later ids are
      // not looked up, and their absence goes unreported until the earlier view exists.
      id = R.id.container_public_group;
      ConstraintLayout containerPublicGroup = ViewBindings.findChildViewById(rootView, id);
      if (containerPublicGroup == null) {
        break missingId;
      }

      id = R.id.epoxy_btn_group_avatar_edit;
      // findChildViewById is generic, so the cast to AppCompatImageButton happens at this
      // assignment. A view of another class under this id throws ClassCastException, not the
      // missing-view NullPointerException.
      AppCompatImageButton epoxyBtnGroupAvatarEdit = ViewBindings.findChildViewById(rootView, id);
      if (epoxyBtnGroupAvatarEdit == null) {
        break missingId;
      }

      id = R.id.epoxy_image_group_avatar;
      AppCompatImageView epoxyImageGroupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (epoxyImageGroupAvatar == null) {
        break missingId;
      }

      id = R.id.epoxy_public_group_click;
      // Since the target type is plain View, only the presence of this id is checked, never the
      // view's class.
      View epoxyPublicGroupClick = ViewBindings.findChildViewById(rootView, id);
      if (epoxyPublicGroupClick == null) {
        break missingId;
      }

      id = R.id.epoxy_switch_public_group_info;
      SwitchCompat epoxySwitchPublicGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (epoxySwitchPublicGroupInfo == null) {
        break missingId;
      }

      id = R.id.epoxy_switch_synchronization_group_info;
      // This lookup runs only after epoxy_switch_public_group_info has been found.
      SwitchCompat epoxySwitchSynchronizationGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (epoxySwitchSynchronizationGroupInfo == null) {
        break missingId;
      }

      id = R.id.epoxy_text_group_info_description;
      AppCompatTextView epoxyTextGroupInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (epoxyTextGroupInfoDescription == null) {
        break missingId;
      }

      id = R.id.epoxy_text_group_info_location;
      AppCompatTextView epoxyTextGroupInfoLocation = ViewBindings.findChildViewById(rootView, id);
      if (epoxyTextGroupInfoLocation == null) {
        break missingId;
      }

      id = R.id.epoxy_text_group_info_name;
      AppCompatTextView epoxyTextGroupInfoName = ViewBindings.findChildViewById(rootView, id);
      if (epoxyTextGroupInfoName == null) {
        break missingId;
      }

      id = R.id.epoxy_text_group_info_subscription;
      AppCompatTextView epoxyTextGroupInfoSubscription = ViewBindings.findChildViewById(rootView, id);
      if (epoxyTextGroupInfoSubscription == null) {
        break missingId;
      }

      id = R.id.epoxy_text_public_group_info;
      AppCompatTextView epoxyTextPublicGroupInfo = ViewBindings.findChildViewById(rootView, id);
      if (epoxyTextPublicGroupInfo == null) {
        break missingId;
      }

      id = R.id.text_link_name;
      AppCompatTextView textLinkName = ViewBindings.findChildViewById(rootView, id);
      if (textLinkName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twelve lookups succeed, so a wrong root
      // class surfaces after the child checks.
      return new EpoxyGroupInfoBinding((LinearLayout) rootView, containerPublicGroup,
          epoxyBtnGroupAvatarEdit, epoxyImageGroupAvatar, epoxyPublicGroupClick,
          epoxySwitchPublicGroupInfo, epoxySwitchSynchronizationGroupInfo,
          epoxyTextGroupInfoDescription, epoxyTextGroupInfoLocation, epoxyTextGroupInfoName,
          epoxyTextGroupInfoSubscription, epoxyTextPublicGroupInfo, textLinkName);
    }
    // For example, suppose every view before epoxy_text_group_info_name is found but that one is
    // not. Then id still holds R.id.epoxy_text_group_info_name, and the message ends in
    // id/epoxy_text_group_info_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout lacking any required id fails at bind time, before a caller could
    // read a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
