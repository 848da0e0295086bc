// Stand-in for Google Mobile Ads' AdListener (ads are not rebuilt; see MobileAds). The only call a
// load makes is onAdFailedToLoad with "no fill".
package com.google.android.gms.ads;

/**
 * Lacks onAdImpression, which the SDK's AdListener has.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
        onAdFailedToLoad(error.getCode());
    }

    /** The older form of the callback; the newer one hands its code on to it. */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
