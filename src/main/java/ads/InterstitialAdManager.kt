package ads

import android.app.Activity
import c7.h_2
import c7.i_2
import com.muehlemann.evveria.app.R

/**
 * Interstitial Ad Manager.
 */
class InterstitialAdManager() {
    /**
     * The interstitial ad.
     */
    private var interstitialAd: n7.a_2? = null

    /**
     * Load state.
     */
    private var loading = false

    fun loadAd(activity: Activity) {
        // Only an in-flight load is skipped; a successful load replaces any ad already held.
        if (loading) {
            return
        }

        val adRequest = com.google.android.gms.ads.b_2.a_2().c()

        loading = true
        n7.a_2.b(
            activity,
            activity.getString(R.string.interstitial_ad_unit_id),
            adRequest,
            object : n7.b_2() {
                override fun a(adError: i_2) {
                    gp.a_2.a.f("GoogleAd InterstitialAdManager").a("onAdFailedToLoad $adError")
                    interstitialAd = null
                    // Cleared on failure so a later loadAd can retry.
                    loading = false
                }

                override fun b(ad: n7.a_2) {
                    gp.a_2.a.f("GoogleAd InterstitialAdManager").a("onAdLoaded $ad")
                    interstitialAd = ad
                    loading = false
                }
            }
        )
    }

    // Shows the loaded ad; onComplete runs right away when none is loaded.
    fun showAd(activity: Activity, onShowed: () -> Unit = {}, onComplete: () -> Unit) {
        // onComplete runs once per call: after dismissal, after a show failure, or at once when
        // nothing is loaded.
        if (interstitialAd != null) {
            interstitialAd?.c(object : h_2() {
                override fun b() {
                    gp.a_2.a.f("GoogleAd InterstitialAdManager").a("onAdDismissedFullScreenContent")
                    // No reload happens here; the caller must call loadAd again before the next
                    // showAd can show anything.
                    interstitialAd = null
                    onComplete()
                }

                override fun c(adError: c7.a_2) {
                    gp.a_2.a.f("GoogleAd InterstitialAdManager").a("onAdFailedToShowFullScreenContent")
                    interstitialAd = null

                    onComplete()
                }

                override fun e() {
                    gp.a_2.a.f("GoogleAd InterstitialAdManager").a("onAdShowedFullScreenContent")
                }
            })
            interstitialAd?.e(activity)
        } else {
            onComplete()
        }
    }
}
