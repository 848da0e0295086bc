/*
 * Two null-tolerant helpers for showing dialogs from fragments that may be detached or already
 * past saving their state.
 */
package app.event.detail

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Shows the dialog unless there is no manager or its state is already saved (a show would throw). */
fun DialogFragment.safeShow(manager: FragmentManager?, tag: String?) {
    // A skipped dialog is dropped, not queued, and the caller gets no signal.
    if (manager != null && !manager.isStateSaved) {
        show(manager, tag)
    }
}

/** The fragment's manager, or null while it is not added. */
fun Fragment.requireFragmentManagerOrNull(): FragmentManager? = if (isAdded) parentFragmentManager else null
