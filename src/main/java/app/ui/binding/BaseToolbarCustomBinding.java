/*
 * Binds a CoordinatorLayout screen that holds a custom title toolbar and a default container, and
 * wraps each of those two children in its own nested binding. Either inflate overload builds the
 * view tree and hands the root to bind. bind finds both children by id and binds each through that
 * nested binding's own bind. It then keeps the results in public final fields, or throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseToolbarCustomBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final DefaultContainerBinding container;

  @NonNull
  public final CustomTitleToolbarBinding toolbar;

  private BaseToolbarCustomBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CustomTitleToolbarBinding toolbar, @NonNull DefaultContainerBinding container) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.container = container;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseToolbarCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Adding happens just below, so parent must not be null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base_toolbar_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarCustomBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, reported when it is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding exactly the view
    // that was missing. The toolbar is checked first, so if both children are absent the toolbar's
    // id is the one reported.
    missingId: {
      id = R.id.custom_title_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the toolbar view, so it can fail on its own
      // before the container is even looked up.
      CustomTitleToolbarBinding binding_toolbar = CustomTitleToolbarBinding.bind(toolbar);

      id = R.id.default_container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      DefaultContainerBinding binding_container = DefaultContainerBinding.bind(container);

      // The cast assumes the layout's root is a CoordinatorLayout; any other root class throws
      // ClassCastException here instead of the missing-view exception.
      return new BaseToolbarCustomBinding((CoordinatorLayout) rootView, binding_toolbar,
          binding_container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
