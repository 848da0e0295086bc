/*
 * Keeps at most one app open ad loaded and shows it on request, reloading after each dismissal or
 * failed show. showAdIfAvailable is the entry point. When no ad is loaded it starts a load and
 * returns, so an ad first appears on a later call. loadAd and the full-screen callbacks share
 * appOpenAd, isLoading and showing, and the callbacks clear the ad and the showing flag before
 * loading again. A failed load only clears isLoading, so the next showAdIfAvailable call tries
 * again.
 */
package ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.muehlemann.evveria.app.R

class AppOpenAdManager {

    /**
     * Blocks a second request while one is pending; both load callbacks reset it, so a failure
     * does not block later loads.
     */
    private var isLoading = false
    /**
     * Backing field for isShowing. It is set just before show and cleared only by the dismiss and
     * failed-show callbacks, so showAdIfAvailable calls made in between return early.
     */
    private var showing = false
    private var appOpenAd: com.google.android.gms.ads.appopen.AppOpenAd? = null

    /**
     * True from a successful load until the dismiss or failed-show callback clears the ad.
     */
    private val isAdAvailable: Boolean get() = appOpenAd != null

    // Starts loading an app open ad unless one is loading or already loaded.
    private fun loadAd(context: Context) {
        if (isLoading || isAdAvailable) {
            return
        }

        isLoading = true
        val adRequest = com.google.android.gms.ads.AdRequest.Builder().build()
        timber.log.Timber.tag("GoogleAd AppOpenAdManager").d("onAdLoadingStarted")
        com.google.android.gms.ads.appopen.AppOpenAd.load(
            context,
            context.getString(R.string.app_open_ad_unit_id),
            adRequest,
            object : com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: com.google.android.gms.ads.appopen.AppOpenAd) {
                    appOpenAd = ad
                    isLoading = false
                    timber.log.Timber
                        .tag("GoogleAd AppOpenAdManager")
                        .d("onAdLoaded $ad")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoading = false
                    timber.log.Timber
                        .tag("GoogleAd AppOpenAdManager")
                        .d("onAdFailedToLoad. $loadAdError")
                }
            }
        )
    }

    /**
     * Exposes the showing flag to callers; writing true makes showAdIfAvailable return at once
     * until something writes false again.
     */
    var isShowing: Boolean
        get() {
            return showing
        }
        set(value) {
            showing = value
        }

    // Shows the loaded ad; without one, a load is started instead.
    fun showAdIfAvailable(activity: Activity) {

        if (showing) {
            return
        }

        if (!isAdAvailable) {
            loadAd(activity)
            return
        }

        // The callback is attached before show so dismiss and failure events reach this manager;
        // it captures activity, which the reload then uses as its Context.
        appOpenAd?.run {
            setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    timber.log.Timber
                        .tag("GoogleAd AppOpenAdManager")
                        .d("onAdDismissedFullScreenContent")
                    // Clearing the used ad makes isAdAvailable false, so loadAd gets past its
                    // guard and fetches a fresh one.
                    appOpenAd = null
                    isShowing = false
                    loadAd(activity)
                }

                override fun onAdFailedToShowFullScreenContent(adError: com.google.android.gms.ads.AdError) {
                    timber.log.Timber
                        .tag("GoogleAd AppOpenAdManager")
                        .d("onAdFailedToShowFullScreenContent ${adError.message}")

                    appOpenAd = null
                    isShowing = false
                    loadAd(activity)
                }

                override fun onAdShowedFullScreenContent() {
                    timber.log.Timber
                        .tag("GoogleAd AppOpenAdManager")
                        .d("onAdShowedFullScreenContent")
                }
            })
        }

        // Set before show so a repeated call while the ad is on screen stops at the first check.
        showing = true
        appOpenAd?.show(activity)
    }
}
