/*
 * Binds the event time row. The start and end values each show a full localized date as the main
 * value and an HH:mm time as the sub value. The all-day switch hides both time sub values and
 * reports its state to listenerAllDayChange. Taps on the dates and times go to four separate
 * lateinit listeners. start, end and every listener must be assigned before bind runs, or the bind
 * or a later tap fails on an uninitialized property.
 */
package app.event.compose2

import android.util.Log
import android.widget.CompoundButton
import app.ui.base.BaseBindingFragment
import org.threeten.bp.ZonedDateTime
import app.ui.binding.EventComposeTimeBinding
import app.util.DateUtils
import org.threeten.bp.format.FormatStyle
import java.util.Locale
import com.evveria.app.ui.events.compose.epoxy.setValue
import com.evveria.app.ui.events.compose.epoxy.setValueSub
import com.evveria.app.ui.events.compose.epoxy.setValueClick
import com.evveria.app.ui.events.compose.epoxy.setValueSubClick

private val EventComposeTimeBinding.startDateView get() = viewStartDate
private val EventComposeTimeBinding.endDateView get() = viewEndDate
private val EventComposeTimeBinding.allDaySwitch get() = swAllDay

abstract class EventTimeItemBinder : BaseBindingFragment<EventComposeTimeBinding>()  {
    @JvmField
    var showSubValue: Boolean = false
    /**
     * Java callers assign this through assignStart, and end through assignEnd.
     */
    @set:JvmName("assignStart")
    lateinit var start: ZonedDateTime
    @set:JvmName("assignEnd")
    lateinit var end: ZonedDateTime
    lateinit var listenerDayStartClick : ()->Unit
    lateinit var listenerDayEndClick : ()->Unit
    lateinit var listenerTimeStartClick : ()->Unit
    lateinit var listenerTimeEndClick : ()->Unit
    @JvmField
    var allDay: Boolean = false
    lateinit var listenerAllDayChange : (Boolean)->Unit

    /**
     * The listener is told first, then both time sub values are hidden when all-day is on and
     * shown when it is off.
     */
    private fun handleAllDayChange(binding: EventComposeTimeBinding, button: CompoundButton, checked: Boolean) {
        listenerAllDayChange(checked)
        binding.startDateView.setSubValueVisible(!checked)
        binding.endDateView.setSubValueVisible(!checked)
    }

    override fun bind(binding: EventComposeTimeBinding) = binding.bindViews()

    private fun EventComposeTimeBinding.bindViews() {
        Log.d("start", "lvComposeEvent " + start)
        //start binding
        startDateView.setValue(
            DateUtils.formatLocalized(
                start,
                FormatStyle.FULL
            )
        )

        // Hour and minute are zero-padded to two digits, so 9:05 shows as "09:05".
        startDateView.setValueSub(
            String.format(
                Locale.getDefault(),
                "%1\$02d:%2\$02d",
                start.hour,
                start.minute
            )
        )
        //end
        endDateView.setValue(
            DateUtils.formatLocalized(
                end,
                FormatStyle.FULL
            )
        )

        endDateView.setValueSub(
            String.format(
                Locale.getDefault(),
                "%1\$02d:%2\$02d",
                end.hour,
                end.minute
            )
        )

        // showSubValue only affects the colours of the start view.
        startDateView.updateValueColors(showSubValue);

        // The switch listener is detached before isChecked is set from allDay, so the programmatic
        // change does not reach listenerAllDayChange.
        allDaySwitch.setOnCheckedChangeListener(null)
        allDaySwitch.isChecked = (allDay)

        // Sets the visibility directly, because the detached listener will not run
        // handleAllDayChange for this state.
        startDateView.setSubValueVisible(!allDay)
        endDateView.setSubValueVisible(!allDay)


        allDaySwitch.setOnCheckedChangeListener { button, checked ->
            handleAllDayChange(this, button, checked)
        }

        startDateView.setValueClick { listenerDayStartClick() }
        startDateView.setValueSubClick { listenerTimeStartClick() }
        endDateView.setValueClick { listenerDayEndClick() }
        endDateView.setValueSubClick { listenerTimeEndClick() }

    }
}
