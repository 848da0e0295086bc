/*
 * Binds the paywall activity layout: an app bar, a toolbar, two image views and an included
 * paywall section bound through PaywallBinding. inflate creates the layout and delegates to bind.
 * bind checks each required ID in order. For the include, it passes the found view to
 * PaywallBinding.bind, so that nested object exposes the section's own children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.muehlemann.evveria.app.R;

public final class PaywallActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Bound from the view with ID fragment_paywall, not an ID matching this field's name.
   */
  @NonNull
  public final PaywallBinding paywallContent;

  @NonNull
  public final AppCompatImageView imageBackground;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final Toolbar toolbar;

  private PaywallActivityBinding(@NonNull ConstraintLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull PaywallBinding paywallContent,
      @NonNull AppCompatImageView imageBackground, @NonNull AppCompatImageView logo,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.paywallContent = paywallContent;
    this.imageBackground = imageBackground;
    this.logo = logo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaywallActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must place getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaywallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaywallActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fragment_paywall;
      // Only existence is checked here; the included section's children are resolved by
      // PaywallBinding.bind. Anything that call throws propagates before image_background and the
      // later IDs are checked.
      View paywallContent = ViewBindings.findChildViewById(rootView, id);
      if (paywallContent == null) {
        break missingId;
      }
      PaywallBinding binding_paywallContent = PaywallBinding.bind(paywallContent);

      id = R.id.image_background;
      AppCompatImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.paywall_activity_logo_evveria;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the nested binding takes the place of the raw
      // included view.
      return new PaywallActivityBinding((ConstraintLayout) rootView, appBarLayout,
          binding_paywallContent, imageBackground, logo, toolbar);
    }
    // If only the toolbar is missing, id is R.id.toolbar and the message carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
