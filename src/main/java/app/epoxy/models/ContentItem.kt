/*
 * Binds a settings row with an icon, text capped at maxLines, an optional background and a tap
 * handler. The handler receives the shown text. The text view's padding is read before any
 * background is set and is put back afterwards, so a background never changes the spacing.
 */
package app.epoxy.models

import android.annotation.SuppressLint
import android.view.View
import app.ui.base.BaseBindingFragment
import app.ui.binding.EventDetailsSettingsItemBinding

@SuppressLint("NonConstantResourceId")
abstract class ContentItem : BaseBindingFragment<EventDetailsSettingsItemBinding>() {

    /**
     * Drawable id for the icon. The default of 0 is passed as is to setImageResource.
     */
    @JvmField
    var res: Int = 0

    @JvmField
    var maxLines: Int = 2

    /**
     * Null leaves whatever background the text view already has.
     */
    @JvmField
    var resBackground: Int? = null

    @JvmField var content: String = ""

    @JvmField var onItemClick: (content: String) -> Unit = {}

    override fun bind(binding: EventDetailsSettingsItemBinding) {
        binding.contentText.text = content
        binding.contentText.maxLines = maxLines
        binding.icon.setImageResource(res)
        binding.contentText.setOnClickListener {
            onContentClick(it)
        }

        // Setting a background resource replaces the padding, so keep the current one and restore it
        val paddingBottom = binding.contentText.paddingBottom
        val paddingLeft = binding.contentText.paddingLeft
        val paddingRight = binding.contentText.paddingRight
        val paddingTop = binding.contentText.paddingTop

        resBackground?.let {
            binding.contentText.setBackgroundResource(it)
        }

        binding.contentText.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    /**
     * It passes content as it is at tap time, so a rebind with new content changes what the
     * handler receives.
     */
    private fun onContentClick(v: View) {
        onItemClick(content)
    }
}
