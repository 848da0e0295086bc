/*
 * Renders a start row and an end row, each showing a full localized date and a zero-padded
 * hour:minute time, plus an all-day switch. Taps on the date part and the time part of each row go
 * to separate lambdas set by the owner. Toggling the switch both reports the new state and hides
 * or shows the time parts. start, end and the five listeners are all lateinit, so each must be
 * assigned before bind or before its matching tap.
 */
package com.evveria.app.ui.events.compose.epoxy

import android.util.Log
import android.view.View
import android.widget.CompoundButton
import app.ui.base.BaseBindingFragment
import app.ui.binding.EventComposeTimeBinding
import app.util.DateUtils.formatLocalized as formatDate
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.ZonedDateTime
import java.util.Locale

private val EventComposeTimeBinding.startDateView get() = viewStartDate
private val EventComposeTimeBinding.endDateView get() = viewEndDate
private val EventComposeTimeBinding.allDaySwitch get() = swAllDay

abstract class DateTimeModel() : BaseBindingFragment<EventComposeTimeBinding>() {
    lateinit var start: ZonedDateTime
    lateinit var end: ZonedDateTime
    @JvmField
    var visibleFlag = false
    @JvmField
    var allDay = false
    @JvmField
    var isAllDay = false
    @JvmField
    var isValidStartDay = true

    lateinit var listenerAllDayChange: (Boolean) -> Unit
    lateinit var listenerTimeStartClick: () -> Unit
    lateinit var listenerDayStartClick: () -> Unit
    lateinit var listenerTimeEndClick: () -> Unit
    lateinit var listenerDayEndClick: () -> Unit


    private fun onAllDayChange(
        model: DateTimeModel,
        binding: EventComposeTimeBinding,
        button: CompoundButton,
        checked: Boolean
    ) {
        // The listener runs before the rows change. When checked is true, both time sub-values are
        // hidden, so an all-day event shows dates only.
        model.listenerAllDayChange(checked)
        binding.startDateView.setSubValueVisible(!checked)
        binding.endDateView.setSubValueVisible(!checked)
    }

    private fun onDayStartClick(model: DateTimeModel, view: View) {
        model.listenerDayStartClick()
    }

    override fun bind(binding: EventComposeTimeBinding) {

        Log.d("start", "lvComposeEvent $start")
        binding.startDateView.setValue(formatDate(start, FormatStyle.FULL))
        // For 9:05 the pattern gives "09:05"; Locale.getDefault() decides which digits are used.
        binding.startDateView.setValueSub(String.format(Locale.getDefault(), "%1\$02d:%2\$02d", start.hour, start.minute))
        binding.endDateView.setValue(formatDate(end, FormatStyle.FULL))
        binding.endDateView.setValueSub(String.format(Locale.getDefault(), "%1\$02d:%2\$02d", end.hour, end.minute))

        // updateValueColors receives allDay on the start row only.
        binding.startDateView.updateValueColors(allDay)

        binding.allDaySwitch.setOnCheckedChangeListener {button, checked  -> onAllDayChange(this@DateTimeModel, binding, button, checked) }
        // A tap anywhere on the end row calls listenerDayEndClick, the same lambda as a tap on its
        // date value.
        binding.endDateView.setOnClickListener {
            listenerDayEndClick()
        }
        binding.startDateView.setValueClick { listenerDayStartClick() }
        binding.startDateView.setValueSubClick { listenerTimeStartClick() }
        binding.endDateView.setValueClick {  listenerDayEndClick() }
        binding.endDateView.setValueSubClick { listenerTimeEndClick() }
    }
}
