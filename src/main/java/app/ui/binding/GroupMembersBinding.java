/*
 * Wraps the epoxy_group_members layout, whose root is a LinearLayout, in an object that exposes
 * its seventeen required child views as final fields. Both inflate overloads create the tree and
 * pass its root to bind. bind resolves each id in declaration order and stops at the first one it
 * cannot find. The instance only locates views. It sets no adapter, text, listener or expanded
 * state, so callers configure the recycler, the expandable section and the buttons after binding.
 * It shares no state between instances, and each instance refers only to the tree it was bound to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.muehlemann.evveria.app.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class GroupMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonEpoxyHistory;

  @NonNull
  public final AppCompatButton buttonPermissions;

  /**
   * An Epoxy recycler. bind only locates it, so attaching a controller or models is left entirely
   * to the caller.
   */
  @NonNull
  public final EpoxyRecyclerView epoxyGroupMembers;

  @NonNull
  public final AppCompatTextView epoxyGroupMembersCount;

  /**
   * Located only. Whether it starts expanded or collapsed depends on the layout XML and later
   * caller code, not on this binding.
   */
  @NonNull
  public final ExpandableLayout epoxyGroupMembersExpandable;

  @NonNull
  public final AppCompatTextView epoxyTextGroupLeave;

  @NonNull
  public final ConstraintLayout layoutCode;

  @NonNull
  public final ConstraintLayout layoutHistory;

  @NonNull
  public final ConstraintLayout layoutPermissions;

  /**
   * Declared as plain View, so the layout may use any view class for text_code_action. The
   * neighbouring AppCompatTextView fields instead throw ClassCastException in bind when their
   * views are of another class.
   */
  @NonNull
  public final View textCodeAction;

  @NonNull
  public final AppCompatTextView textCodeValue;

  @NonNull
  public final AppCompatTextView textEpoxyLastUpdate;

  @NonNull
  public final AppCompatTextView textLinkName;

  @NonNull
  public final AppCompatTextView textMemberName;

  @NonNull
  public final AppCompatTextView textPermissionsDescription;

  @NonNull
  public final AppCompatTextView textSendPdf;

  @NonNull
  public final AppCompatTextView tvSeeMore;

  /**
   * Private, so instances can only come from bind, after each of the seventeen lookups has
   * returned a non-null view.
   */
  private GroupMembersBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonEpoxyHistory, @NonNull AppCompatButton buttonPermissions,
      @NonNull EpoxyRecyclerView epoxyGroupMembers,
      @NonNull AppCompatTextView epoxyGroupMembersCount,
      @NonNull ExpandableLayout epoxyGroupMembersExpandable,
      @NonNull AppCompatTextView epoxyTextGroupLeave, @NonNull ConstraintLayout layoutCode,
      @NonNull ConstraintLayout layoutHistory, @NonNull ConstraintLayout layoutPermissions,
      @NonNull View textCodeAction, @NonNull AppCompatTextView textCodeValue,
      @NonNull AppCompatTextView textEpoxyLastUpdate, @NonNull AppCompatTextView textLinkName,
      @NonNull AppCompatTextView textMemberName,
      @NonNull AppCompatTextView textPermissionsDescription, @NonNull AppCompatTextView textSendPdf,
      @NonNull AppCompatTextView tvSeeMore) {
    this.rootView = rootView;
    this.buttonEpoxyHistory = buttonEpoxyHistory;
    this.buttonPermissions = buttonPermissions;
    this.epoxyGroupMembers = epoxyGroupMembers;
    this.epoxyGroupMembersCount = epoxyGroupMembersCount;
    this.epoxyGroupMembersExpandable = epoxyGroupMembersExpandable;
    this.epoxyTextGroupLeave = epoxyTextGroupLeave;
    this.layoutCode = layoutCode;
    this.layoutHistory = layoutHistory;
    this.layoutPermissions = layoutPermissions;
    this.textCodeAction = textCodeAction;
    this.textCodeValue = textCodeValue;
    this.textEpoxyLastUpdate = textEpoxyLastUpdate;
    this.textLinkName = textLinkName;
    this.textMemberName = textMemberName;
    this.textPermissionsDescription = textPermissionsDescription;
    this.textSendPdf = textSendPdf;
    this.tvSeeMore = tvSeeMore;
  }

  /**
   * Callers that need LinearLayout methods on the root get them through this narrowed return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached here, and no parent is used to resolve the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to create matching layout params. Attachment is done manually below,
    // so the returned binding always wraps this layout's root.
    View root = inflater.inflate(R.layout.epoxy_group_members, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMembersBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces seventeen separate throw statements. Any break skips the
    // constructor call, and id then names the lookup that failed.
    missingId: {
      id = R.id.button_epoxy_history;
      AppCompatButton buttonEpoxyHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonEpoxyHistory == null) {
        break missingId;
      }

      id = R.id.button_permissions;
      AppCompatButton buttonPermissions = ViewBindings.findChildViewById(rootView, id);
      if (buttonPermissions == null) {
        break missingId;
      }

      id = R.id.epoxy_group_members;
      EpoxyRecyclerView epoxyGroupMembers = ViewBindings.findChildViewById(rootView, id);
      if (epoxyGroupMembers == null) {
        break missingId;
      }

      id = R.id.epoxy_group_members_count;
      AppCompatTextView epoxyGroupMembersCount = ViewBindings.findChildViewById(rootView, id);
      if (epoxyGroupMembersCount == null) {
        break missingId;
      }

      id = R.id.epoxy_group_members_expandable;
      // For example, if the first five ids are found but epoxy_group_members_expandable is not, id
      // holds that resource id when the break runs, and the message reports it.
      ExpandableLayout epoxyGroupMembersExpandable = ViewBindings.findChildViewById(rootView, id);
      if (epoxyGroupMembersExpandable == null) {
        break missingId;
      }

      id = R.id.epoxy_text_group_leave;
      AppCompatTextView epoxyTextGroupLeave = ViewBindings.findChildViewById(rootView, id);
      if (epoxyTextGroupLeave == null) {
        break missingId;
      }

      id = R.id.layout_code;
      ConstraintLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layout_history;
      ConstraintLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layout_permissions;
      ConstraintLayout layoutPermissions = ViewBindings.findChildViewById(rootView, id);
      if (layoutPermissions == null) {
        break missingId;
      }

      id = R.id.text_code_action;
      View textCodeAction = ViewBindings.findChildViewById(rootView, id);
      if (textCodeAction == null) {
        break missingId;
      }

      id = R.id.text_code_value;
      AppCompatTextView textCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (textCodeValue == null) {
        break missingId;
      }

      id = R.id.text_epoxy_last_update;
      AppCompatTextView textEpoxyLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textEpoxyLastUpdate == null) {
        break missingId;
      }

      id = R.id.text_link_name;
      AppCompatTextView textLinkName = ViewBindings.findChildViewById(rootView, id);
      if (textLinkName == null) {
        break missingId;
      }

      id = R.id.text_member_name;
      AppCompatTextView textMemberName = ViewBindings.findChildViewById(rootView, id);
      if (textMemberName == null) {
        break missingId;
      }

      id = R.id.text_permissions_description;
      AppCompatTextView textPermissionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (textPermissionsDescription == null) {
        break missingId;
      }

      id = R.id.text_send_pdf;
      AppCompatTextView textSendPdf = ViewBindings.findChildViewById(rootView, id);
      if (textSendPdf == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      AppCompatTextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // The cast of the root is the last check. A root that is not a LinearLayout raises
      // ClassCastException here, even though all children were found.
      return new GroupMembersBinding((LinearLayout) rootView, buttonEpoxyHistory, buttonPermissions,
          epoxyGroupMembers, epoxyGroupMembersCount, epoxyGroupMembersExpandable,
          epoxyTextGroupLeave, layoutCode, layoutHistory, layoutPermissions, textCodeAction,
          textCodeValue, textEpoxyLastUpdate, textLinkName, textMemberName,
          textPermissionsDescription, textSendPdf, tvSeeMore);
    }
    // Resolving the name needs the root's Resources. An unknown id would make this call itself
    // throw, but ids taken from R are known to the app.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
