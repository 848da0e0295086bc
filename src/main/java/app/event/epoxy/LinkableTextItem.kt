/*
 * Binds one icon line whose text is either plain or HTML with tappable links, and forwards a tap
 * on the row with the raw content.
 */
package app.event.epoxy

import android.annotation.SuppressLint
import android.text.Html
import android.text.method.LinkMovementMethod
import app.ui.base.BaseBindingFragment
import app.ui.binding.EventDetailsSettingsItemBinding

/**
 * One detail line with an icon (place, reminder, repeat, notes: EventDetailsItemModel). A tap on the
 * line hands the content to linkClickAction; linksEnabled renders the content as HTML.
 */
@SuppressLint("NonConstantResourceId")
abstract class LinkableTextItem : BaseBindingFragment<EventDetailsSettingsItemBinding>() {

    @JvmField
    var content: String? = null

    @JvmField
    var iconRes: Int = 0

    @JvmField
    var maxLines: Int = 2

    @JvmField
    var backgroundRes: Int? = null

    var linkClickAction: ((String) -> Unit)? = null

    @JvmField
    var linksEnabled: Boolean = false

    override fun bind(binding: EventDetailsSettingsItemBinding) {
        binding.icon.setImageResource(iconRes)
        binding.contentText.maxLines = maxLines
        // Only the HTML branch sets LinkMovementMethod, which makes anchors in the text react to
        // taps. The plain branch keeps whatever movement method the view already has.
        if (linksEnabled) {
            binding.contentText.text = Html.fromHtml(content.orEmpty())
            binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.contentText.text = content
        }
        // A null backgroundRes leaves the current background untouched instead of resetting it.
        backgroundRes?.let { binding.root.setBackgroundResource(it) }
        // Passes the unrendered content, HTML tags included, or an empty string when content is
        // null.
        binding.root.setOnClickListener { linkClickAction?.invoke(content.orEmpty()) }
    }
}
