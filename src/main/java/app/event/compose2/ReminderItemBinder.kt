/*
 * Shows the chosen reminder and repeat labels in the settings row, and sends taps on either view
 * or its value to listenerReminder or listenerRepeat. An unset repeatLabel is shown using the
 * never string.
 */
package app.event.compose2

import android.annotation.SuppressLint
import android.view.View
import app.ui.base.BaseBindingFragment
import app.extensions.orDefault
import app.ui.binding.ComposeSettingsBinding
import com.muehlemann.evveria.app.R
import com.evveria.app.data.event.ReminderValue
import com.evveria.app.ui.events.compose.epoxy.setValue
import com.evveria.app.ui.events.compose.epoxy.setValueSub
import com.evveria.app.ui.events.compose.epoxy.setValueClick
import com.evveria.app.ui.events.compose.epoxy.setValueSubClick

@SuppressLint("NonConstantResourceId")
abstract class ReminderItemBinder : BaseBindingFragment<ComposeSettingsBinding>() {
    var reminder: ReminderValue = ReminderValue.DO_NOT_NOTIFY
    var repeatLabel: String? = null
    lateinit var listenerReminder: () -> Unit
    lateinit var listenerRepeat: () -> Unit

    private fun handleReminderClick(view: View) {
        listenerReminder()
    }

    private fun handleRepeatClick(view: View) {
        listenerRepeat()
    }

    override fun bind(binding: ComposeSettingsBinding) = binding.bindViews()

    private fun ComposeSettingsBinding.bindViews() {
        // The reminder text comes from the string resource that the ReminderValue carries. The
        // default, DO_NOT_NOTIFY, supplies its own resource.
        viewReminder.setValue(root.context.getString(reminder.resId))
        viewRepeat.setValue(repeatLabel.orDefault(root.context.getString(R.string.never)))
        // A tap on the whole view and a tap on its value both call the same listener.
        viewReminder.setOnClickListener(::handleReminderClick)
        viewReminder.setValueClick { listenerReminder() }
        viewRepeat.setValueClick { listenerRepeat() }
        viewRepeat.setOnClickListener(::handleRepeatClick)
    }
}
