// Stand-in for Google Mobile Ads' AdView (ads are not rebuilt): an empty view whose loads report
// "no fill" to its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Never requests an ad; it posts a no-fill failure to the listener, where the real SDK fetches
     * one.
     */
    public void loadAd(AdRequest request) {
        final AdListener listener = adListener;
        if (listener != null) {
            MobileAds.reportNoFill(() -> listener.onAdFailedToLoad(MobileAds.noFill()));
        }
    }

    /** Drops the listener, so no later load reports to it. */
    public void destroy() {
        adListener = null;
    }
}
