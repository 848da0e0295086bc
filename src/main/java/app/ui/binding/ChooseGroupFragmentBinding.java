/*
 * Binds the group-selection screen layout into typed fields, two of which are bindings for
 * included sub-layouts rather than plain views. inflate builds the layout and defers to bind,
 * which finds each child by ID in order and throws on the first one missing. An included section
 * is bound by handing its found root view to that section's own bind method. Here the code only
 * checks that the include exists.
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

public final class ChooseGroupFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Wraps the view found under R.id.frame_family; the field name differs from that ID, so search
   * the layout for frame_family when changing it.
   */
  @NonNull
  public final FamilyChooseBinding familyFrame;

  @NonNull
  public final ConstraintLayout layoutSearchView;

  @NonNull
  public final RecyclerView recyclerGroups;

  @NonNull
  public final SwipeRefreshLayout refreshGroups;

  /**
   * Nested binding over the view found under R.id.view_search.
   */
  @NonNull
  public final HeaderSearchBinding viewSearch;

  @NonNull
  public final View viewSearchClick;

  @NonNull
  public final View viewShadowSearchBar;

  private ChooseGroupFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull FamilyChooseBinding familyFrame, @NonNull ConstraintLayout layoutSearchView,
      @NonNull RecyclerView recyclerGroups, @NonNull SwipeRefreshLayout refreshGroups,
      @NonNull HeaderSearchBinding viewSearch, @NonNull View viewSearchClick,
      @NonNull View viewShadowSearchBar) {
    this.root = root;
    this.familyFrame = familyFrame;
    this.layoutSearchView = layoutSearchView;
    this.recyclerGroups = recyclerGroups;
    this.refreshGroups = refreshGroups;
    this.viewSearch = viewSearch;
    this.viewSearchClick = viewSearchClick;
    this.viewShadowSearchBar = viewShadowSearchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChooseGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the caller must place the result in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout's own root. When
    // attachToParent is true, the root is appended with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseGroupFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_family;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by FamilyChooseBinding.bind in the next step.
      View frameFamily = ViewBindings.findChildViewById(rootView, id);
      if (frameFamily == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates from here, before the remaining IDs are
      // checked.
      FamilyChooseBinding binding_familyFrame = FamilyChooseBinding.bind(frameFamily);

      id = R.id.layout_search_view;
      ConstraintLayout layoutSearchView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchView == null) {
        break missingId;
      }

      id = R.id.recycler_groups;
      RecyclerView recyclerGroups = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGroups == null) {
        break missingId;
      }

      id = R.id.refresh_groups;
      SwipeRefreshLayout refreshGroups = ViewBindings.findChildViewById(rootView, id);
      if (refreshGroups == null) {
        break missingId;
      }

      id = R.id.view_search;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      HeaderSearchBinding binding_viewSearch = HeaderSearchBinding.bind(viewSearch);

      id = R.id.view_search_click;
      View viewSearchClick = ViewBindings.findChildViewById(rootView, id);
      if (viewSearchClick == null) {
        break missingId;
      }

      id = R.id.view_shadow_search_bar;
      View viewShadowSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowSearchBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the nested bindings are passed in place
      // of the raw included views.
      return new ChooseGroupFragmentBinding((ConstraintLayout) rootView, binding_familyFrame,
          layoutSearchView, recyclerGroups, refreshGroups, binding_viewSearch, viewSearchClick,
          viewShadowSearchBar);
    }
    // id still holds the ID of the lookup that broke out, for example R.id.view_search if every
    // earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
