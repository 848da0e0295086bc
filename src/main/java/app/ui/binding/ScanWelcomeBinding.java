/*
 * Binds the scan welcome screen, whose CoordinatorLayout root holds a FrameLayout container, an
 * included toolbar, a background image and a shadow view. bind resolves these four children by id
 * in order. The toolbar view is turned into a nested DefaultToolbarBinding before the rest are
 * checked. A missing child ends binding with an exception naming its id, and on success the
 * references are fixed in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.muehlemann.evveria.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScanWelcomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The container is exposed as a FrameLayout. Placing content into it is left to callers.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Holds the DefaultToolbarBinding made from the default_toolbar view rather than that view, so
   * toolbar children are reached through it.
   */
  @NonNull
  public final DefaultToolbarBinding defaultToolbar;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final View viewShadowActionBar;

  /**
   * Private and reached only from bind, after every child and the nested toolbar binding are in
   * place.
   */
  private ScanWelcomeBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout container,
      @NonNull DefaultToolbarBinding defaultToolbar, @NonNull ImageView imageBackground,
      @NonNull View viewShadowActionBar) {
    this.rootView = rootView;
    this.container = container;
    this.defaultToolbar = defaultToolbar;
    this.imageBackground = imageBackground;
    this.viewShadowActionBar = viewShadowActionBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full overload with a null parent, leaving the inflated root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the CoordinatorLayout itself. A true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_scan_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a null lookup exits the block with id naming that child,
    // and later children are not examined.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.default_toolbar;
      View defaultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (defaultToolbar == null) {
        break missingId;
      }
      // Runs only after default_toolbar is found and before image_background is checked, so a
      // failure here happens ahead of the last two lookups.
      DefaultToolbarBinding binding_defaultToolbar = DefaultToolbarBinding.bind(defaultToolbar);

      id = R.id.image_background;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.view_shadow_action_bar;
      View viewShadowActionBar = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowActionBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout, even though every child
      // lookup succeeded.
      return new ScanWelcomeBinding((CoordinatorLayout) rootView, container,
          binding_defaultToolbar, imageBackground, viewShadowActionBar);
    }
    // For example, with view_shadow_action_bar missing, id holds R.id.view_shadow_action_bar and
    // the message ends with package:id/view_shadow_action_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
