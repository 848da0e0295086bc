/*
 * Binds the fragment_invite_member layout, whose root is a SwipeRefreshLayout, to eighteen public
 * fields. One field, headerSearch, is a nested binding built from a child view. Another,
 * swipeRefresh, is the root itself. inflate builds the layout and passes its root to bind. bind
 * checks seventeen ids in a fixed order and either returns a complete binding or throws. The
 * exception is a NullPointerException naming the first id with no view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class FragmentInviteMemberBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout cardSearch;

  @NonNull
  public final LinearLayout frameInvite;

  /**
   * An ExpandableLayout from the expandablelayout library. The lookup casts to it, so the view
   * under frame_invite_expandable must be that class.
   */
  @NonNull
  public final ExpandableLayout frameInviteExpandable;

  @NonNull
  public final ConstraintLayout frameNoPermissions;

  /**
   * Nested binding built in bind from the header_search child; that child's views are reached
   * through it.
   */
  @NonNull
  public final HeaderSearchBinding headerSearch;

  @NonNull
  public final ConstraintLayout layoutCode;

  @NonNull
  public final ConstraintLayout layoutContactsList;

  /**
   * A Guideline is a View, so bind finds it and null-checks it like any other child.
   */
  @NonNull
  public final Guideline lineCenter;

  @NonNull
  public final RecyclerView recyclerContacts;

  @NonNull
  public final RecyclerView recyclerSelectedContacts;

  /**
   * The same object as rootView; both this field and getRoot() return it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Typed only as View, so any view class under text_code_action is accepted.
   */
  @NonNull
  public final View textCodeAction;

  @NonNull
  public final AppCompatTextView textCodeValue;

  @NonNull
  public final AppCompatTextView textGoToSetting;

  @NonNull
  public final AppCompatTextView textLinkName;

  @NonNull
  public final AppCompatTextView textNoPermissions;

  @NonNull
  public final AppCompatTextView textSendPdf;

  @NonNull
  public final View viewShadowSearchBar;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only checked, non-null
   * views.
   */
  private FragmentInviteMemberBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout cardSearch, @NonNull LinearLayout frameInvite,
      @NonNull ExpandableLayout frameInviteExpandable,
      @NonNull ConstraintLayout frameNoPermissions, @NonNull HeaderSearchBinding headerSearch,
      @NonNull ConstraintLayout layoutCode, @NonNull ConstraintLayout layoutContactsList,
      @NonNull Guideline lineCenter, @NonNull RecyclerView recyclerContacts,
      @NonNull RecyclerView recyclerSelectedContacts, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull View textCodeAction, @NonNull AppCompatTextView textCodeValue,
      @NonNull AppCompatTextView textGoToSetting, @NonNull AppCompatTextView textLinkName,
      @NonNull AppCompatTextView textNoPermissions, @NonNull AppCompatTextView textSendPdf,
      @NonNull View viewShadowSearchBar) {
    this.rootView = rootView;
    this.cardSearch = cardSearch;
    this.frameInvite = frameInvite;
    this.frameInviteExpandable = frameInviteExpandable;
    this.frameNoPermissions = frameNoPermissions;
    this.headerSearch = headerSearch;
    this.layoutCode = layoutCode;
    this.layoutContactsList = layoutContactsList;
    this.lineCenter = lineCenter;
    this.recyclerContacts = recyclerContacts;
    this.recyclerSelectedContacts = recyclerSelectedContacts;
    this.swipeRefresh = swipeRefresh;
    this.textCodeAction = textCodeAction;
    this.textCodeValue = textCodeValue;
    this.textGoToSetting = textGoToSetting;
    this.textLinkName = textLinkName;
    this.textNoPermissions = textNoPermissions;
    this.textSendPdf = textSendPdf;
    this.viewShadowSearchBar = viewShadowSearchBar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflater returns the SwipeRefreshLayout root that bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_invite_member, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteMemberBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message below.
    int id;
    missingId: {
      // Ids are checked in the order written. The first null leaves the block, so later ids are
      // not looked up.
      id = R.id.card_search;
      ConstraintLayout cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.frame_invite;
      LinearLayout frameInvite = ViewBindings.findChildViewById(rootView, id);
      if (frameInvite == null) {
        break missingId;
      }

      id = R.id.frame_invite_expandable;
      ExpandableLayout frameInviteExpandable = ViewBindings.findChildViewById(rootView, id);
      if (frameInviteExpandable == null) {
        break missingId;
      }

      id = R.id.frame_no_permissions;
      ConstraintLayout frameNoPermissions = ViewBindings.findChildViewById(rootView, id);
      if (frameNoPermissions == null) {
        break missingId;
      }

      id = R.id.header_search;
      // Found as a plain View, then passed to HeaderSearchBinding.bind as that binding's own root.
      View headerSearch = ViewBindings.findChildViewById(rootView, id);
      if (headerSearch == null) {
        break missingId;
      }
      // This runs before any later lookup. If it throws, that exception surfaces before
      // text_code_action or any later id is checked.
      HeaderSearchBinding binding_headerSearch = HeaderSearchBinding.bind(headerSearch);

      id = R.id.layout_code;
      ConstraintLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layout_contacts_list;
      ConstraintLayout layoutContactsList = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactsList == null) {
        break missingId;
      }

      id = R.id.line_center;
      Guideline lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.recycler_contacts;
      RecyclerView recyclerContacts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContacts == null) {
        break missingId;
      }

      id = R.id.recycler_selected_contacts;
      RecyclerView recyclerSelectedContacts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSelectedContacts == null) {
        break missingId;
      }

      // Taken by cast rather than looked up, so id is not reassigned and no null check applies. A
      // root of another class throws ClassCastException here, before the remaining lookups.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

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

      id = R.id.text_go_to_setting;
      AppCompatTextView textGoToSetting = ViewBindings.findChildViewById(rootView, id);
      if (textGoToSetting == null) {
        break missingId;
      }

      id = R.id.text_link_name;
      AppCompatTextView textLinkName = ViewBindings.findChildViewById(rootView, id);
      if (textLinkName == null) {
        break missingId;
      }

      id = R.id.text_no_permissions;
      AppCompatTextView textNoPermissions = ViewBindings.findChildViewById(rootView, id);
      if (textNoPermissions == null) {
        break missingId;
      }

      id = R.id.text_send_pdf;
      AppCompatTextView textSendPdf = ViewBindings.findChildViewById(rootView, id);
      if (textSendPdf == null) {
        break missingId;
      }

      id = R.id.view_shadow_search_bar;
      View viewShadowSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowSearchBar == null) {
        break missingId;
      }

      // This cast repeats the one made for swipeRefresh, so both arguments are the same object.
      return new FragmentInviteMemberBinding((SwipeRefreshLayout) rootView, cardSearch, frameInvite,
          frameInviteExpandable, frameNoPermissions, binding_headerSearch, layoutCode,
          layoutContactsList, lineCenter, recyclerContacts, recyclerSelectedContacts, swipeRefresh,
          textCodeAction, textCodeValue, textGoToSetting, textLinkName, textNoPermissions,
          textSendPdf, viewShadowSearchBar);
    }
    // For example, with every earlier view present but text_send_pdf absent, id holds
    // R.id.text_send_pdf, and the message ends in id/text_send_pdf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
