/*
 * Binds the app recommendation fragment layout under a SwipeRefreshLayout root. It covers a search
 * card, a nested header search binding, a search shadow view, a no-permissions frame and its
 * texts, an invite text, and a contacts layout with two lists and a guideline. bind looks up
 * eleven children in a fixed order, binds the header search subtree once its view is found, and
 * reuses the root as refreshLayoutCopy. Any absent child stops the chain and raises a
 * NullPointerException naming its id; otherwise every reference goes to the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class RecommendAppFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout searchCard;

  @NonNull
  public final ConstraintLayout noPermissionsFrame;

  /**
   * Not a view but a binding for the subtree rooted at the view with id header_search, built in
   * bind.
   */
  @NonNull
  public final HeaderSearchBinding headerSearch;

  @NonNull
  public final ConstraintLayout contactsLayout;

  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final RecyclerView contactsList;

  @NonNull
  public final RecyclerView selectedContactsList;

  /**
   * Same object as the root; bind assigns it from rootView without a lookup.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayoutCopy;

  @NonNull
  public final AppCompatTextView goToSettingText;

  @NonNull
  public final AppCompatTextView noPermissionsText;

  @NonNull
  public final AppCompatTextView inviteText;

  /**
   * Kept as a plain View, so no cast is applied and any widget type with this id is accepted.
   */
  @NonNull
  public final View searchShadow;

  private RecommendAppFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout searchCard, @NonNull ConstraintLayout noPermissionsFrame,
      @NonNull HeaderSearchBinding headerSearch, @NonNull ConstraintLayout contactsLayout,
      @NonNull Guideline centerLine, @NonNull RecyclerView contactsList,
      @NonNull RecyclerView selectedContactsList,
      @NonNull SwipeRefreshLayout refreshLayoutCopy, @NonNull AppCompatTextView goToSettingText,
      @NonNull AppCompatTextView noPermissionsText, @NonNull AppCompatTextView inviteText,
      @NonNull View searchShadow) {
    this.rootView = rootView;
    this.searchCard = searchCard;
    this.noPermissionsFrame = noPermissionsFrame;
    this.headerSearch = headerSearch;
    this.contactsLayout = contactsLayout;
    this.centerLine = centerLine;
    this.contactsList = contactsList;
    this.selectedContactsList = selectedContactsList;
    this.refreshLayoutCopy = refreshLayoutCopy;
    this.goToSettingText = goToSettingText;
    this.noPermissionsText = noPermissionsText;
    this.inviteText = inviteText;
    this.searchShadow = searchShadow;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendAppFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendAppFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recomend_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendAppFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.card_search;
      ConstraintLayout searchCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.frame_no_permissions;
      ConstraintLayout noPermissionsFrame = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (noPermissionsFrame == null) {
        break missingId;
      }

      id = R.id.header_search;
      // Fetched as a plain View because it is passed on to HeaderSearchBinding.bind rather than
      // stored directly.
      View headerSearch = ViewBindings.findChildViewById(rootView, id);
      if (headerSearch == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives an existing view. Any
      // exception it throws propagates out of this method, since nothing here catches it.
      HeaderSearchBinding binding_headerSearch = HeaderSearchBinding.bind(headerSearch);

      id = R.id.layout_contacts_list;
      ConstraintLayout contactsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contactsLayout == null) {
        break missingId;
      }

      id = R.id.line_center;
      Guideline centerLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.recycler_contacts;
      RecyclerView contactsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
        break missingId;
      }

      id = R.id.recycler_selected_contacts;
      RecyclerView selectedContactsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (selectedContactsList == null) {
        break missingId;
      }

      // Placed between lookups, but it has no null check to fail, so its position does not change
      // which id is reported.
      SwipeRefreshLayout refreshLayoutCopy = (SwipeRefreshLayout) rootView;

      id = R.id.text_go_to_setting;
      AppCompatTextView goToSettingText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (goToSettingText == null) {
        break missingId;
      }

      id = R.id.text_no_permissions;
      AppCompatTextView noPermissionsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noPermissionsText == null) {
        break missingId;
      }

      id = R.id.tv_invite_to_app;
      AppCompatTextView inviteText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (inviteText == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor means all eleven children were found.
      id = R.id.view_shadow_search_bar;
      View searchShadow = ViewBindings.findChildViewById(rootView, id);
      if (searchShadow == null) {
        break missingId;
      }

      return new RecommendAppFragmentBinding((SwipeRefreshLayout) rootView, searchCard,
          noPermissionsFrame, binding_headerSearch, contactsLayout, centerLine, contactsList,
          selectedContactsList, refreshLayoutCopy, goToSettingText, noPermissionsText, inviteText,
          searchShadow);
    }
    // If, say, frame_no_permissions is absent, the lookups stop after card_search succeeds, id is
    // R.id.frame_no_permissions, and the message ends in id/frame_no_permissions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
