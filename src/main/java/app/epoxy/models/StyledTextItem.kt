/*
 * Sets a header's text and, optionally, its background. When both text and textRes are set, text
 * wins because it is applied second. A textRes or backgroundRes of 0 leaves that part of the view
 * unchanged.
 */
package app.epoxy.models

import app.ui.base.BaseBindingFragment
import app.ui.binding.LayoutEventHeaderBinding

abstract class StyledTextItem : BaseBindingFragment<LayoutEventHeaderBinding>() {

    var text: String? = null

    @JvmField
    var textRes: Int = 0

    var backgroundRes: Int = 0

    override fun bind(binding: LayoutEventHeaderBinding) {
        if (textRes != 0) {
            binding.text.text = binding.root.context.getText(textRes)
        }
        text?.let {
            binding.text.text = it
        }
        if (backgroundRes != 0) {
            binding.text.setBackgroundResource(backgroundRes)
        }
    }
}
