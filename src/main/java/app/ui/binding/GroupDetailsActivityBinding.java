/*
 * Binds the group-details screen: a CoordinatorLayout root holding a toolbar, a list and a shadow
 * view. bind finds the toolbar's view by id and wraps it in its own DefaultToolbarBinding before
 * moving on, so the toolbar is exposed as a nested binding rather than a raw view. Lookups run in
 * a fixed order, and the first absent id ends binding with an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.muehlemann.evveria.app.R;

public final class GroupDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the toolbar layout; its views are reached through this object.
   */
  @NonNull
  public final DefaultToolbarBinding toolbar;

  @NonNull
  public final EpoxyRecyclerView epoxyRecycler;

  /**
   * Same object as rootView and the result of getRoot.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View shadowActionBar;

  private GroupDetailsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DefaultToolbarBinding toolbar, @NonNull EpoxyRecyclerView epoxyRecycler,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull View shadowActionBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.epoxyRecycler = epoxyRecycler;
    this.coordinatorLayout = coordinatorLayout;
    this.shadowActionBar = shadowActionBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupDetailsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.default_toolbar;
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown inside
      // DefaultToolbarBinding.bind propagates and the later views are not checked.
      DefaultToolbarBinding binding_toolbar = DefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.epoxy_recycler;
      EpoxyRecyclerView epoxyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRecycler == null) {
        break missingId;
      }

      // Cast only, with no lookup, so it cannot trigger the missing-view path.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.view_shadow_action_bar;
      View shadowActionBar = ViewBindings.findChildViewById(rootView, id);
      if (shadowActionBar == null) {
        break missingId;
      }

      return new GroupDetailsActivityBinding((CoordinatorLayout) rootView, binding_toolbar,
          epoxyRecycler, coordinatorLayout, shadowActionBar);
    }
    // id names the last lookup attempted, e.g. view_shadow_action_bar when everything before it
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
