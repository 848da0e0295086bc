/*
 * Wraps the inflated activity_base_toolbar_tabs layout, whose root is a CoordinatorLayout, and
 * holds typed references to eight of its views. Two of those references are nested bindings for
 * included layouts rather than raw views. Both inflate overloads end in bind. bind resolves each
 * required ID once, in a fixed order. It then either returns a fully populated instance or throws
 * with the name of the first view it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.muehlemann.evveria.app.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ActivityBaseToolbarTabsBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to CoordinatorLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the nested binding built from the action_bar_frame view, not the view itself;
   * bannerDocumentEvents below works the same way.
   */
  @NonNull
  public final ToolbarFrameBinding actionBarFrame;

  @NonNull
  public final BannerDocumentEventsBinding bannerDocumentEvents;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final AppCompatImageButton buttonScanning;

  @NonNull
  public final ConstraintLayout frameBanner;

  @NonNull
  public final ExpandableLayout idBannerExpandable;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final View viewShadowActionBar;

  private ActivityBaseToolbarTabsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ToolbarFrameBinding actionBarFrame,
      @NonNull BannerDocumentEventsBinding bannerDocumentEvents,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull AppCompatImageButton buttonScanning, @NonNull ConstraintLayout frameBanner,
      @NonNull ExpandableLayout idBannerExpandable, @NonNull ImageView imageBackground,
      @NonNull View viewShadowActionBar) {
    this.rootView = rootView;
    this.actionBarFrame = actionBarFrame;
    this.bannerDocumentEvents = bannerDocumentEvents;
    this.bottomNavigationView = bottomNavigationView;
    this.buttonScanning = buttonScanning;
    this.frameBanner = frameBanner;
    this.idBannerExpandable = idBannerExpandable;
    this.imageBackground = imageBackground;
    this.viewShadowActionBar = viewShadowActionBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseToolbarTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_* attributes have no parent LayoutParams to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseToolbarTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; a given parent only supplies LayoutParams. Attaching happens in
    // the next step, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_base_toolbar_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseToolbarTabsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out while id still holds the ID just searched, so the
    // code after the block knows which view was missing.
    missingId: {
      id = R.id.action_bar_frame;
      // A null here means no view with this ID exists beneath rootView.
      View actionBarFrame = ViewBindings.findChildViewById(rootView, id);
      if (actionBarFrame == null) {
        break missingId;
      }
      // The included layout's root view is handed to its own binding class; a failure inside that
      // call surfaces from there, not through missingId.
      ToolbarFrameBinding binding_actionBarFrame = ToolbarFrameBinding.bind(actionBarFrame);

      id = R.id.banner_document_events;
      View bannerDocumentEvents = ViewBindings.findChildViewById(rootView, id);
      if (bannerDocumentEvents == null) {
        break missingId;
      }
      BannerDocumentEventsBinding binding_bannerDocumentEvents = BannerDocumentEventsBinding.bind(bannerDocumentEvents);

      id = R.id.bottom_navigation_view;
      // The generic result is cast to the local's type, so a view with this ID but another class
      // throws ClassCastException instead of breaking out.
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.button_scanning;
      AppCompatImageButton buttonScanning = ViewBindings.findChildViewById(rootView, id);
      if (buttonScanning == null) {
        break missingId;
      }

      id = R.id.frame_banner;
      ConstraintLayout frameBanner = ViewBindings.findChildViewById(rootView, id);
      if (frameBanner == null) {
        break missingId;
      }

      id = R.id.id_banner_expandable;
      ExpandableLayout idBannerExpandable = ViewBindings.findChildViewById(rootView, id);
      if (idBannerExpandable == null) {
        break missingId;
      }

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

      // The cast needs the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityBaseToolbarTabsBinding((CoordinatorLayout) rootView, binding_actionBarFrame, binding_bannerDocumentEvents, bottomNavigationView, buttonScanning, frameBanner, idBannerExpandable, imageBackground, viewShadowActionBar);
    }
    // Reached only through a break. Example: if button_scanning is absent, the three earlier
    // lookups succeed, id stays R.id.button_scanning, and the message ends with its name in
    // package:id/button_scanning form. Later IDs are never checked, so only the first gap is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
