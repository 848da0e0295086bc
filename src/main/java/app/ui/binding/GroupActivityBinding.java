/*
 * Binds the group screen layout under a CoordinatorLayout root. The root holds an app bar with a
 * collapsing toolbar, a toolbar frame and toolbar, a chooser button in its own frame, a floating
 * scan button, a content container and a shadow view. inflate builds the layout and hands the root
 * to bind. bind resolves nine children by ID in a fixed order and either returns a binding with
 * every field set or throws naming the first absent ID. The root itself is reachable only through
 * getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.muehlemann.evveria.app.R;

public final class GroupActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton buttonChooseFamilyMembers;

  @NonNull
  public final FloatingActionButton buttonScanning;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout frameChooseFamilyMembers;

  @NonNull
  public final FrameLayout frameToolbar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This field is typed as plain View, so any view class under view_shadow_action_bar is accepted.
   * The typed fields throw ClassCastException at assignment if the view under their ID has another
   * class.
   */
  @NonNull
  public final View viewShadowActionBar;

  /**
   * Parameters follow the order of bind's lookups, which is alphabetical by ID. Three parameters
   * are FrameLayouts (container, frameChooseFamilyMembers, frameToolbar), so swapping them in bind
   * would still compile but bind the wrong views.
   */
  private GroupActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton buttonChooseFamilyMembers,
      @NonNull FloatingActionButton buttonScanning,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout container,
      @NonNull FrameLayout frameChooseFamilyMembers, @NonNull FrameLayout frameToolbar,
      @NonNull Toolbar toolbar, @NonNull View viewShadowActionBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonChooseFamilyMembers = buttonChooseFamilyMembers;
    this.buttonScanning = buttonScanning;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.frameChooseFamilyMembers = frameChooseFamilyMembers;
    this.frameToolbar = frameToolbar;
    this.toolbar = toolbar;
    this.viewShadowActionBar = viewShadowActionBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the layout root is returned rather than the parent. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupActivityBinding bind(@NonNull View rootView) {
    // id holds the last ID tried, for the error message. For example, if toolbar is absent, seven
    // lookups succeed, the eighth breaks out with id set to toolbar, and view_shadow_action_bar is
    // never looked up.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.button_choose_family_members;
      MaterialButton buttonChooseFamilyMembers = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseFamilyMembers == null) {
        break missingId;
      }

      id = R.id.button_scanning;
      FloatingActionButton buttonScanning = ViewBindings.findChildViewById(rootView, id);
      if (buttonScanning == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.frame_choose_family_members;
      FrameLayout frameChooseFamilyMembers = ViewBindings.findChildViewById(rootView, id);
      if (frameChooseFamilyMembers == null) {
        break missingId;
      }

      id = R.id.frame_toolbar;
      FrameLayout frameToolbar = ViewBindings.findChildViewById(rootView, id);
      if (frameToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_shadow_action_bar;
      View viewShadowActionBar = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowActionBar == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout.
      return new GroupActivityBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonChooseFamilyMembers, buttonScanning, collapsingToolbar, container,
          frameChooseFamilyMembers, frameToolbar, toolbar, viewShadowActionBar);
    }
    // getResourceName turns the int ID back into its full resource name for the message. Every
    // missing view is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
