/*
 * Builds a single-choice list with one row per RepeatMode constant, checked at the mode passed to
 * newInstance. It publishes the tapped constant through a SingleLiveEvent, so an observer gets
 * each pick once.
 */
package app.repeat

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.recurrence2.RepeatMode
import app.tour.SingleLiveEvent
import app.util.DateUtils
import app.util.RepeatLabels
import com.muehlemann.evveria.app.R

/**
 * Picks how an event repeats, with labels for its start date ("Repeat weekly on Monday"). The
 * choice goes to selectedFrequency; CUSTOM leaves the rule to the caller's editor.
 */
class RepeatDialog : DialogFragment() {

    val selectedFrequency = SingleLiveEvent<RepeatMode>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val start = DateUtils.fromEpochSeconds(requireArguments().getLong(ARG_START))
        // A missing or unknown saved code becomes NO_REPEAT, so indexOf below always finds a valid
        // row to check.
        val current = RepeatMode.enumOf(requireArguments().getInt(ARG_MODE))
        val modes = RepeatMode.values()
        // labels is built from modes in the same order, so the index which that the click handler
        // receives picks the matching constant; CUSTOM gets a fixed string instead of a start-date
        // label.
        val labels = modes.map {
            if (it == RepeatMode.CUSTOM) getString(R.string.repeat_custom)
            else RepeatLabels.getRepeatLabel(requireContext(), it, start)
        }.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(labels, modes.indexOf(current)) { dialog, which ->
                selectedFrequency.value = modes[which]
                dialog.dismiss()
            }
            .create()
    }

    companion object {
        private const val ARG_MODE = "mode"
        private const val ARG_START = "start"

        @JvmStatic
        fun newInstance(mode: RepeatMode, startEpochSecond: Long) = RepeatDialog().apply {
            arguments = Bundle().apply {
                putInt(ARG_MODE, mode.code)
                putLong(ARG_START, startEpochSecond)
            }
        }
    }
}
