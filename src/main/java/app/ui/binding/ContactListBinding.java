/*
 * Binds the fragment_contact_list layout, whose root is a SwipeRefreshLayout, to typed fields for
 * the search card, the no-permissions frame and its texts, the contacts RecyclerView and the
 * search bar shadow. inflate builds the view tree and hands it to bind, which looks up each view
 * by ID in a fixed order and stops at the first one missing. The header search area is wrapped in
 * its own HeaderSearchBinding, so this binding holds a nested binding rather than a raw view.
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

import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContactListBinding implements ViewBinding {
  @NonNull
 private final SwipeRefreshLayout root;

  @NonNull
 public final ConstraintLayout cardSearch;

  @NonNull
 public final ConstraintLayout frameNoPermissions;

  /**
   * Nested binding built by HeaderSearchBinding.bind from the view with ID header_search; the
   * header's own children are reached through it.
   */
  @NonNull
 public final HeaderSearchBinding headerSearch;

  @NonNull
 public final ConstraintLayout layoutContactsList;

  @NonNull
 public final Guideline lineCenter;

  @NonNull
 public final RecyclerView recyclerContacts;

  /**
   * Same object as root: bind assigns the root view to both fields.
   */
  @NonNull
 public final SwipeRefreshLayout contactsRefresh;

  @NonNull
 public final AppCompatTextView textGoToSetting;

  @NonNull
 public final AppCompatTextView textNoPermissions;

  @NonNull
 public final View viewShadowSearchBar;

  private ContactListBinding(@NonNull SwipeRefreshLayout root,
      @NonNull ConstraintLayout cardSearch, @NonNull ConstraintLayout frameNoPermissions,
      @NonNull HeaderSearchBinding headerSearch, @NonNull ConstraintLayout layoutContactsList,
      @NonNull Guideline lineCenter, @NonNull RecyclerView recyclerContacts,
      @NonNull SwipeRefreshLayout contactsRefresh, @NonNull AppCompatTextView textGoToSetting,
      @NonNull AppCompatTextView textNoPermissions, @NonNull View viewShadowSearchBar) {
    this.root = root;
    this.cardSearch = cardSearch;
    this.frameNoPermissions = frameNoPermissions;
    this.headerSearch = headerSearch;
    this.layoutContactsList = layoutContactsList;
    this.lineCenter = lineCenter;
    this.recyclerContacts = recyclerContacts;
    this.contactsRefresh = contactsRefresh;
    this.textGoToSetting = textGoToSetting;
    this.textNoPermissions = textNoPermissions;
    this.viewShadowSearchBar = viewShadowSearchBar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params, and this overload never
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent generate layout params for
    // the root while leaving attachment to the check below; attachToParent true with a null parent
    // throws in addView.
    View root = inflater.inflate(R.layout.fragment_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so when a view is null the break leaves the block
    // with id still naming that view. The code after the block turns it into the message, e.g.
    // "Missing required view with ID: " followed by the full resource name of card_search when
    // that card is absent.
    missingId: {
      id = R.id.card_search;
      ConstraintLayout cardSearch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.frame_no_permissions;
      ConstraintLayout frameNoPermissions = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameNoPermissions == null) {
        break missingId;
      }

      id = R.id.header_search;
      View headerSearch = ViewBindings.findChildViewById(rootView, id);
      if (headerSearch == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so whatever HeaderSearchBinding.bind throws
      // surfaces before layout_contacts_list and the later IDs are checked.
      HeaderSearchBinding binding_headerSearch = HeaderSearchBinding.bind(headerSearch);

      id = R.id.layout_contacts_list;
      ConstraintLayout layoutContactsList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContactsList == null) {
        break missingId;
      }

      id = R.id.line_center;
      Guideline lineCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.recycler_contacts;
      RecyclerView recyclerContacts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerContacts == null) {
        break missingId;
      }

      // The refresh layout is not looked up by ID: the root itself is used, so a root that is not
      // a SwipeRefreshLayout fails here with ClassCastException.
      SwipeRefreshLayout contactsRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.text_go_to_setting;
      AppCompatTextView textGoToSetting = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textGoToSetting == null) {
        break missingId;
      }

      id = R.id.text_no_permissions;
      AppCompatTextView textNoPermissions = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textNoPermissions == null) {
        break missingId;
      }

      id = R.id.view_shadow_search_bar;
      View viewShadowSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowSearchBar == null) {
        break missingId;
      }

      return new ContactListBinding((SwipeRefreshLayout) rootView, cardSearch, frameNoPermissions,
          binding_headerSearch, layoutContactsList, lineCenter, recyclerContacts, contactsRefresh,
          textGoToSetting, textNoPermissions, viewShadowSearchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
