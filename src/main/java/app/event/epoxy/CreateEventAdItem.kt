/*
 * Delegates binding to the shared loadBanner, so this row and EventDetailsAdItem load banners the
 * same way, with at most one per view.
 */
package app.event.epoxy

import android.annotation.SuppressLint
import app.ui.base.BaseBindingFragment
import app.ui.binding.EventDetailsAdsBinding

/** Banner row of the event form for users without the "adfree" feature (CreateEventAdsModel). */
@SuppressLint("NonConstantResourceId")
abstract class CreateEventAdItem : BaseBindingFragment<EventDetailsAdsBinding>() {

    override fun bind(binding: EventDetailsAdsBinding) = loadBanner(binding)
}
