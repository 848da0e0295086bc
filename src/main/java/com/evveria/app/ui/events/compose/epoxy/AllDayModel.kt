/*
 * Binds a switch to the checked field and reports user toggles through allowChange, which must be
 * assigned before the switch is first toggled.
 */
package com.evveria.app.ui.events.compose.epoxy

import android.annotation.SuppressLint
import android.widget.CompoundButton
import app.ui.base.BaseBindingFragment
import app.ui.binding.EventAllowEditBinding

private val EventAllowEditBinding.allowEditSwitch get() = swAllowEdit

@SuppressLint("NonConstantResourceId")
abstract class AllDayModel() : BaseBindingFragment<EventAllowEditBinding>() {
    @JvmField
    var checked = true

    lateinit var allowChange: (Boolean) -> Unit
    private fun onCheckedChange(model: AllDayModel, button: CompoundButton, checked: Boolean) {
        model.allowChange(checked)
    }

    override fun bind(binding: EventAllowEditBinding) {
        // Detaching the listener before setting isChecked stops this programmatic update from
        // calling allowChange with a value the user never chose, for example when restoring true
        // on a recycled view.
        binding.allowEditSwitch.setOnCheckedChangeListener(null)
        binding.allowEditSwitch.isChecked = checked
        binding.allowEditSwitch.setOnCheckedChangeListener { button, b ->
            onCheckedChange(this, button, b)
        }
    }
}
