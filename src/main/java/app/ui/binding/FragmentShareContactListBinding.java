/*
 * Binds the share-contact-list screen to eleven typed fields. The root is a SwipeRefreshLayout
 * that is also exposed as swipeRoot. The fields cover a search card, an included search header
 * wrapped as a HeaderSearchBinding, a no-permissions panel with its two text views, a contacts
 * container, a guideline, two RecyclerViews and a shadow view. Both inflate overloads end in bind,
 * which checks each child by id in a fixed order and builds the binding only if all are present.
 * Otherwise it throws a NullPointerException naming the first id that was not found.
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

public final class FragmentShareContactListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout cardSearch;

  @NonNull
  public final ConstraintLayout frameNoPermissions;

  @NonNull
  public final HeaderSearchBinding headerSearch;

  @NonNull
  public final ConstraintLayout layoutContactsList;

  @NonNull
  public final Guideline lineCenter;

  @NonNull
  public final RecyclerView recyclerContacts;

  @NonNull
  public final RecyclerView recyclerSelectedContacts;

  /**
   * The same object as rootView: bind assigns it by casting the root rather than looking it up, so
   * getRoot() and swipeRoot always refer to one view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRoot;

  @NonNull
  public final AppCompatTextView textGoToSetting;

  @NonNull
  public final AppCompatTextView textNoPermissions;

  @NonNull
  public final View viewShadowSearchBar;

  private FragmentShareContactListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ConstraintLayout cardSearch, @NonNull ConstraintLayout frameNoPermissions,
      @NonNull HeaderSearchBinding headerSearch,
      @NonNull ConstraintLayout layoutContactsList, @NonNull Guideline lineCenter,
      @NonNull RecyclerView recyclerContacts, @NonNull RecyclerView recyclerSelectedContacts,
      @NonNull SwipeRefreshLayout swipeRoot, @NonNull AppCompatTextView textGoToSetting,
      @NonNull AppCompatTextView textNoPermissions, @NonNull View viewShadowSearchBar) {
    this.rootView = rootView;
    this.cardSearch = cardSearch;
    this.frameNoPermissions = frameNoPermissions;
    this.headerSearch = headerSearch;
    this.layoutContactsList = layoutContactsList;
    this.lineCenter = lineCenter;
    this.recyclerContacts = recyclerContacts;
    this.recyclerSelectedContacts = recyclerSelectedContacts;
    this.swipeRoot = swipeRoot;
    this.textGoToSetting = textGoToSetting;
    this.textNoPermissions = textNoPermissions;
    this.viewShadowSearchBar = viewShadowSearchBar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Passing parent only gives the root suitable layout params, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_share_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareContactListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id at the failing id. For
    // example, if only recycler_selected_contacts is absent, the six lookups before it succeed and
    // the message names recycler_selected_contacts.
    missingId: {
      id = R.id.card_search;
      ConstraintLayout cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.frame_no_permissions;
      ConstraintLayout frameNoPermissions = ViewBindings.findChildViewById(rootView, id);
      if (frameNoPermissions == null) {
        break missingId;
      }

      id = R.id.header_search;
      // The include's root is found as a plain View first, so a missing header goes through the
      // shared missing-id path.
      View headerSearch = ViewBindings.findChildViewById(rootView, id);
      if (headerSearch == null) {
        break missingId;
      }
      // Wrapped only after the null check. From here on the field carries the header as its own
      // binding instead of a bare View.
      HeaderSearchBinding binding_headerSearch = HeaderSearchBinding.bind(headerSearch);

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

      // Not an id lookup: the root itself is the swipe container, so this cast runs in the middle
      // of the checks. A root of another type throws ClassCastException here, before the last
      // three ids are checked.
      SwipeRefreshLayout swipeRoot = (SwipeRefreshLayout) rootView;

      id = R.id.text_go_to_setting;
      AppCompatTextView textGoToSetting = ViewBindings.findChildViewById(rootView, id);
      if (textGoToSetting == null) {
        break missingId;
      }

      id = R.id.text_no_permissions;
      AppCompatTextView textNoPermissions = ViewBindings.findChildViewById(rootView, id);
      if (textNoPermissions == null) {
        break missingId;
      }

      id = R.id.view_shadow_search_bar;
      View viewShadowSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowSearchBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView and swipeRoot are passed as the same
      // object, filling both the private root and the public field.
      return new FragmentShareContactListBinding((SwipeRefreshLayout) rootView, cardSearch,
          frameNoPermissions, binding_headerSearch, layoutContactsList, lineCenter,
          recyclerContacts, recyclerSelectedContacts, swipeRoot, textGoToSetting, textNoPermissions,
          viewShadowSearchBar);
    }
    // Reached only through a break. id holds the first child that could not be found, and
    // getResourceName supplies its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
