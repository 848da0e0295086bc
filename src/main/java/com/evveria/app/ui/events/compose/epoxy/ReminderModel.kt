/*
 * Shows the reminder label from the ReminderValue's string resource and the repeat text, with the
 * never string as the orDefault fallback. Taps on each value go to its own lambda.
 */
package com.evveria.app.ui.events.compose.epoxy

import app.extensions.orDefault
import app.ui.base.BaseBindingFragment
import app.ui.binding.ComposeSettingsBinding
import com.muehlemann.evveria.app.R
import com.evveria.app.data.event.ReminderValue

abstract class ReminderModel() : BaseBindingFragment<ComposeSettingsBinding>() {
    lateinit var listenerReminder: () -> Unit
    lateinit var listenerRepeat: () -> Unit
    /**
     * Defaults to DO_NOT_NOTIFY, so an unset model still has a resId to display.
     */
    var reminder: ReminderValue = ReminderValue.DO_NOT_NOTIFY
    var repeatText: String? = null


    override fun bind(binding: ComposeSettingsBinding) {
        binding.viewReminder.setValue(binding.root.context.getString(reminder.resId))
        binding.viewRepeat.setValue(repeatText.orDefault(binding.root.context.getString(R.string.never)))

        binding.viewReminder.setValueClick { listenerReminder() }
        binding.viewRepeat.setValueClick { listenerRepeat() }
    }
}
