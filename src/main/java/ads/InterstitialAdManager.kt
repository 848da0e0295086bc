/*
 * Loads an interstitial ad ahead of time and shows it at a point where the caller then continues
 * through onComplete. loadAd must have succeeded before showAd for an ad to appear; otherwise
 * showAd calls onComplete at once. A dismissal or failed show clears the ad and starts no new
 * load, so the caller has to call loadAd again. The load callbacks are what update interstitialAd
 * and the loading flag.
 */
package ads

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.muehlemann.evveria.app.R

/**
 * Interstitial Ad Manager.
 */
class InterstitialAdManager() {
    /**
     * The interstitial ad.
     */
    private var interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd? = null

    /**
     * Load state.
     */
    private var loading = false

    /**
     * Returns early only while a request is pending. It does not check for an ad that is already
     * loaded, so calling it after a successful load sends another request, and that result
     * replaces the stored ad.
     */
    fun loadAd(activity: Activity) {
        if (loading) {
            return
        }

        val adRequest = com.google.android.gms.ads.AdRequest.Builder().build()

        loading = true
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
            activity,
            activity.getString(R.string.interstitial_ad_unit_id),
            adRequest,
            object : com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    timber.log.Timber.tag("GoogleAd InterstitialAdManager").d("onAdFailedToLoad $adError")
                    interstitialAd = null
                    loading = false
                }

                override fun onAdLoaded(ad: com.google.android.gms.ads.interstitial.InterstitialAd) {
                    timber.log.Timber.tag("GoogleAd InterstitialAdManager").d("onAdLoaded $ad")
                    interstitialAd = ad
                    loading = false
                }
            }
        )
    }

    // Shows the loaded ad; onComplete runs right away when none is loaded.
    fun showAd(activity: Activity, onShowed: () -> Unit = {}, onComplete: () -> Unit) {
        if (interstitialAd != null) {
            // Both a dismissal and a failed show clear the ad and call onComplete, so the caller's
            // flow continues either way and the same ad is never shown twice.
            interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    timber.log.Timber.tag("GoogleAd InterstitialAdManager").d("onAdDismissedFullScreenContent")
                    interstitialAd = null
                    onComplete()
                }

                override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
                    timber.log.Timber.tag("GoogleAd InterstitialAdManager").d("onAdFailedToShowFullScreenContent")
                    interstitialAd = null

                    onComplete()
                }

                override fun onAdShowedFullScreenContent() {
                    timber.log.Timber.tag("GoogleAd InterstitialAdManager").d("onAdShowedFullScreenContent")
                    // onShowed runs when the ad covers the screen; onComplete follows later, on
                    // dismissal.
                    onShowed()
                }
            })
            interstitialAd?.show(activity)
        } else {
            onComplete()
        }
    }
}
