// Stand-in for Google Mobile Ads' FullScreenContentCallback (ads are not rebuilt; no full-screen
// ad is ever loaded, so these are never called, but for a test-filled AppOpenAd's show).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
