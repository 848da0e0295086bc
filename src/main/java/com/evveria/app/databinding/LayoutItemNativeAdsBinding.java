/*
 * Gives typed access to the native ad row's views. inflate creates the tree without attaching it,
 * then bind finds the image, ad view, advertiser view and title under the root. Any missing view
 * throws a NullPointerException that names its id. The result is a plain holder of references with
 * no state of its own.
 */
package com.evveria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.muehlemann.evveria.app.R;

/**
 * Binding of layout_item_native_ads. NativeAdView inflates the layout into itself and binds
 * itself, so the root is the custom view.
 */
public final class LayoutItemNativeAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final UnifiedNativeAdView adView;

  @NonNull
  public final View advertiserView;

  @NonNull
  public final TextView titleText;

  private LayoutItemNativeAdsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adImage,
      @NonNull UnifiedNativeAdView adView, @NonNull View advertiserView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.adView = adView;
    this.advertiserView = advertiserView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by hand after inflation, so bind still gets the inflated root and not the parent; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_native_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemNativeAdsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break reports the first missing view. For
    // example, if ad_view is absent, the message names R.id.ad_view even when later views are
    // missing too.
    missingId: {
      id = R.id.ad_image;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_view;
      // The ad view is a child found under the root, not the root itself, so callers must register
      // the image and title views on this object.
      UnifiedNativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.advertiser_view;
      // Typed only as View, so any widget type with this id satisfies the lookup.
      View advertiserView = ViewBindings.findChildViewById(rootView, id);
      if (advertiserView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutItemNativeAdsBinding((ConstraintLayout) rootView, adImage, adView,
          advertiserView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
