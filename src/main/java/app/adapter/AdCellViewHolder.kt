/*
 * Hosts one banner ad inside a table cell and tells a ResultCallback when that ad slot is given
 * up. bindAd records the unit and calls loadAd, which builds an AdView, attaches a logging
 * listener, adds the view to the container, starts the request and only then stores it in adView.
 * A non-null adView makes later bindAd calls do nothing. The slot is reported through
 * listener.onResult with the position and adUnitId either when the held ad fails to load or when
 * release is called. Clicks on the whole cell are forwarded to the ad view.
 */
package app.adapter

import android.view.View
import app.extensions.setVisibleIf
import app.ui.binding.AdsCellBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class AdCellViewHolder(
    itemView: View,
    val listener: ResultCallback
) : com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder(itemView), View.OnClickListener {
    private val binding = AdsCellBinding.bind(itemView)

    init {
        if (isDebug()) {
            // Shown only when isDebug is true; the unit is not known yet, so the text reads "Debug
            // placeholder, adId: Not set".
            binding.debugPlaceHolder.setText(debugText(null))
            binding.debugPlaceHolder.setVisibleIf(true)
        }
        itemView.setOnClickListener(this)
    }

    var adView: AdView? = null

    /**
     * A null adId falls back to "Not set".
     */
    private fun debugText(adId: String?) = "Debug placeholder, adId: ${adId ?: "Not set"}"

    private var adUnitId: String? = null

    /**
     * Fixed to false, so both debug placeholder branches are skipped.
     */
    fun isDebug(): Boolean {
        return false
    }

    private fun loadAd(unit: String?, position: Int) {
        try {
            if (isDebug()) {
                binding.debugPlaceHolder.setText(debugText(unit))
            }
            val adView = AdView(itemView.context)
            adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER)
            // A null unit becomes an empty unit id rather than an exception here.
            adView.setAdUnitId(unit ?: "")
            adView.setAdListener(object : com.google.android.gms.ads.AdListener() {

                override fun onAdClicked() {
                    timber.log.Timber.tag("GoogleAd AdsCellViewHolder").d("onAdClicked")
                }

                override fun onAdClosed() {
                    timber.log.Timber.tag("GoogleAd AdsCellViewHolder").d("onAdClosed")
                }

                override fun onAdFailedToLoad(adError: com.google.android.gms.ads.LoadAdError) {
                    timber.log.Timber.tag("GoogleAd AdsCellViewHolder").d("onAdFailedToLoad $adError")
                    // Ignores failures from an ad view this holder no longer holds, such as one
                    // already released, so they cannot remove or report the current slot.
                    if (this@AdCellViewHolder.adView !== adView) return
                    binding.container.removeView(this@AdCellViewHolder.adView)
                    this@AdCellViewHolder.adView = null
                    // Reports the unit stored by bindAd, not the loadAd argument, so the callback
                    // gets the same value that release would send.
                    listener.onResult(position, adUnitId)
                }

                override fun onAdLoaded() {
                    timber.log.Timber.tag("GoogleAd AdsCellViewHolder").d("onAdLoaded")
                }

                override fun onAdOpened() {
                    timber.log.Timber.tag("GoogleAd AdsCellViewHolder").d("onAdOpened")
                }

            })
            binding.container.addView(adView)
            adView.loadAd(AdRequest.Builder().build())
            // Assigned after the request starts; from here on bindAd ignores new units until
            // release or a load failure clears it.
            this@AdCellViewHolder.adView = adView
        } catch (e: Exception) {
            // The exception is swallowed. If it happens before the assignment above, adView stays
            // null and the next bindAd tries again.
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    override fun onClick(v: View) {
        // No-op while no ad is held.
        adView?.performClick()
    }

    fun bindAd(unit: String, position: Int) {
        // Allows one ad per holder: a second call is ignored even if its unit differs.
        if (adView != null) return

        adUnitId = unit
        try {
            loadAd(unit, position)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("unit = $unit")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Notifies the listener even when no ad was held, in which case adUnitId may be null. Clearing
     * both fields lets the next bindAd load again.
     */
    fun release(position: Int) {
        adView?.let { binding.container.removeView(it); it.destroy() }
        listener.onResult(position, adUnitId)
        adUnitId = null
        adView = null
    }


}
