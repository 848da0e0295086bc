// Stand-in for Google Mobile Ads' FullScreenContentCallback (ads are not rebuilt; no full-screen
// ad is ever loaded, so these are never called).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    // The release build's override names (ads/InterstitialAdManager.kt).
    public void b() { }
    public void c(AdError adError) { }
    public void e() { }
}
