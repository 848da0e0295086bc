/*
 * Binds the multiple group chooser layout under a ConstraintLayout root. It holds a search area
 * with a nested search header, a click area and a shadow, a pull-to-refresh wrapper, and two
 * recycler views for groups and selected groups. inflate creates the layout and passes its root to
 * bind. bind looks up children by ID, wraps the search header in its own HeaderSearchBinding, and
 * throws naming the first missing ID. contentLayout is the root itself, not a separate child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.muehlemann.evveria.app.R;

public final class MultipleChooseGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView groupsRecycler;

  @NonNull
  public final SwipeRefreshLayout groupsRefresh;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final RecyclerView selectedGroupsRecycler;

  @NonNull
  public final View searchClickArea;

  /**
   * This is a nested binding built from the view found under view_search, so the search header's
   * children are reached through it.
   */
  @NonNull
  public final HeaderSearchBinding searchView;

  @NonNull
  public final View searchShadow;

  private MultipleChooseGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView groupsRecycler,
      @NonNull SwipeRefreshLayout groupsRefresh, @NonNull ConstraintLayout searchLayout,
      @NonNull RecyclerView selectedGroupsRecycler, @NonNull View searchClickArea,
      @NonNull HeaderSearchBinding searchView, @NonNull View searchShadow) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.groupsRecycler = groupsRecycler;
    this.groupsRefresh = groupsRefresh;
    this.searchLayout = searchLayout;
    this.selectedGroupsRecycler = selectedGroupsRecycler;
    this.searchClickArea = searchClickArea;
    this.searchView = searchView;
    this.searchShadow = searchShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleChooseGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleChooseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the root, not the parent, is returned.
    // attachToParent set to true then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_multiple_choose_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleChooseGroupBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried so a failed lookup names it. For example, if refresh_groups is
    // missing, three lookups succeed and the fourth breaks out with id set to refresh_groups.
    int id;
    missingId: {
      id = R.id.layout_search_view;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.recycler_groups;
      RecyclerView groupsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (groupsRecycler == null) {
        break missingId;
      }

      id = R.id.recycler_selected_groups;
      RecyclerView selectedGroupsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (selectedGroupsRecycler == null) {
        break missingId;
      }

      id = R.id.refresh_groups;
      SwipeRefreshLayout groupsRefresh = ViewBindings.findChildViewById(rootView, id);
      if (groupsRefresh == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, since findChildViewById searches only below the
      // root. This cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.view_search;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      // This runs only after view_search was found, so HeaderSearchBinding.bind is never passed
      // null. Its own lookups are separate from the id tracking here.
      HeaderSearchBinding searchView = HeaderSearchBinding.bind(viewSearch);

      id = R.id.view_search_click;
      View searchClickArea = ViewBindings.findChildViewById(rootView, id);
      if (searchClickArea == null) {
        break missingId;
      }

      id = R.id.view_shadow_search_bar;
      View searchShadow = ViewBindings.findChildViewById(rootView, id);
      if (searchShadow == null) {
        break missingId;
      }

      return new MultipleChooseGroupBinding((ConstraintLayout) rootView, contentLayout,
          groupsRecycler, groupsRefresh, searchLayout, selectedGroupsRecycler, searchClickArea,
          searchView, searchShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
