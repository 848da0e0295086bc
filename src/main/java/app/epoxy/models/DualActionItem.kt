/*
 * A footer row where a tap on either the whole row or its invite button calls the same
 * onInviteClick. That handler must be assigned before the first tap.
 */
package app.epoxy.models

import android.annotation.SuppressLint
import app.ui.base.BaseBindingFragment
import app.ui.binding.EventInvitedFooterBinding

@SuppressLint("NonConstantResourceId")
abstract class DualActionItem : BaseBindingFragment<EventInvitedFooterBinding>() {

    lateinit var onInviteClick: () -> Unit

    override fun bind(binding: EventInvitedFooterBinding) {
        binding.root.setOnClickListener {
            onInviteClick()
        }

        binding.buttonInvite.setOnClickListener {
            onInviteClick()
        }
    }
}
