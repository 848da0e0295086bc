/*
 * Binds the invite footer row, whose only job is to call actionAdd.
 */
package app.event.epoxy

import android.annotation.SuppressLint
import app.ui.base.BaseBindingFragment
import app.ui.binding.EventInvitedFooterBinding

/** "Invite" row under the event's shares (EventInvitesFooterModel). */
@SuppressLint("NonConstantResourceId")
abstract class AddItem : BaseBindingFragment<EventInvitedFooterBinding>() {

    @JvmField
    var actionAdd: (() -> Unit)? = null

    /**
     * Both the button and the whole container call the same action; while actionAdd is null, a tap
     * does nothing.
     */
    override fun bind(binding: EventInvitedFooterBinding) {
        binding.buttonInvite.setOnClickListener { actionAdd?.invoke() }
        binding.container.setOnClickListener { actionAdd?.invoke() }
    }
}
