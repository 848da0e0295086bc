/*
 * A footer that shows text, or the textRes string when text is null.
 */
package app.epoxy.models

import android.annotation.SuppressLint
import app.ui.base.BaseBindingFragment
import app.ui.binding.EventFooterBinding

@SuppressLint("NonConstantResourceId")
abstract class TextItem : BaseBindingFragment<EventFooterBinding>() {

    @JvmField
    var text: String? = null

    @JvmField
    var textRes: Int = 0

    override fun bind(binding: EventFooterBinding) {
        // When text is null, textRes must be a real string id, because getText looks it up exactly
        // as given.
        binding.text.text = text ?: binding.root.context.getText(textRes)
    }
}
