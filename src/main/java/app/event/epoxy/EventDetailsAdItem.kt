/*
 * Both ad rows bind through loadBanner, which creates a banner AdView inside the row's frame and
 * requests an ad.
 */
package app.event.epoxy

import android.annotation.SuppressLint
import app.ui.base.BaseBindingFragment
import app.ui.binding.EventDetailsAdsBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/** Banner row of the event details for users without the "adfree" feature (EventAdsModel). */
@SuppressLint("NonConstantResourceId")
abstract class EventDetailsAdItem : BaseBindingFragment<EventDetailsAdsBinding>() {

    override fun bind(binding: EventDetailsAdsBinding) = loadBanner(binding)
}

/** Puts one banner into the row's frame, once per view. */
internal fun loadBanner(binding: EventDetailsAdsBinding) {
    // A frame that already holds a view is left alone, so rebinding neither stacks banners nor
    // requests another ad.
    if (binding.contentFrame.childCount > 0) return
    val adView = AdView(binding.root.context)
    // The size is set before loadAd, as the ads library requires.
    adView.setAdSize(AdSize.BANNER)
    binding.contentFrame.addView(adView)
    adView.loadAd(AdRequest.Builder().build())
}
