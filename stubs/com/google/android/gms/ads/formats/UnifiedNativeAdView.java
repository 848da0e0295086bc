// Stand-in for Google Mobile Ads' UnifiedNativeAdView (ads are not rebuilt): a plain container
// that keeps the views and the ad it is given.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class UnifiedNativeAdView extends FrameLayout {
    private View advertiserView;
    private View callToActionView;
    private UnifiedNativeAd nativeAd;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    /**
     * Only keeps the ad, while the real view registers its asset views for impression and click
     * tracking.
     */
    public void setNativeAd(UnifiedNativeAd ad) {
        nativeAd = ad;
    }
}
