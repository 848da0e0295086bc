/*
 * Sets the header text from the string resource id in textRes.
 */
package app.event.epoxy

import android.annotation.SuppressLint
import app.ui.base.BaseBindingFragment
import app.ui.binding.LayoutEventHeaderBinding

/** Section title of the event details (EventHeaderModel). */
@SuppressLint("NonConstantResourceId")
abstract class LabelItem : BaseBindingFragment<LayoutEventHeaderBinding>() {

    @JvmField
    var textRes: Int = 0

    override fun bind(binding: LayoutEventHeaderBinding) {
        // textRes must hold a real string resource by now; the default of 0 makes setText throw.
        binding.text.setText(textRes)
    }
}
